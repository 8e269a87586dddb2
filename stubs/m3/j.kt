// Stand-in for Compose SemanticsConfiguration (Z clearing, Y merging).
package m3

class j {
    @JvmField var Z = false
    @JvmField var Y = false
}
