// Stand-in for Compose AlignmentLinesOwner.
package node

interface LinesOwner {
    fun isPlaced(): Boolean

    fun alignmentLines(): AlignmentLines

    fun layoutChildren()

    fun innerCoordinator(): Coordinator
}
