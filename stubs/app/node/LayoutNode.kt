// Stand-in for Compose's LayoutNode.
package app.node

import app.collection.MutableVector

/**
 * Depth is fixed at construction here, whereas Compose's LayoutNode sets it on attach to one more
 * than its parent's depth.
 */
class LayoutNode(@JvmField val depth: Int) {
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField val nodes = NodeChain()
    @JvmField var isDeactivated = false
    @JvmField var needsOnPositionedDispatch = false
    @JvmField var placed = false
    @JvmField var attached = false
    @JvmField val children = MutableVector(arrayOfNulls<LayoutNode>(16))

    fun isPlaced(): Boolean = placed

    fun isAttached(): Boolean = attached

    fun childrenVector(): MutableVector<LayoutNode> = children
}
