// Stand-in for Compose's GlobalPositionAwareModifierNode.
package app.node

interface PositionAwareNode {
    fun onPositioned(coordinates: Any)
}
