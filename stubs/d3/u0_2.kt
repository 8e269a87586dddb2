// Stand-in for Compose LocalPinnableContainer.
package d3

object u0_2 {
    @JvmField val a = Any()
}
