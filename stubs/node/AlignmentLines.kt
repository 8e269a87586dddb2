// Stand-in for Compose AlignmentLines of a child (dirty flag and values).
package node

class AlignmentLines {
    @JvmField var dirty = false
    @JvmField val lineValues = HashMap<Any?, Any?>()
}
