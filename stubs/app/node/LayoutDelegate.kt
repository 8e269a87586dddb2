// Stand-in for Compose's LayoutNodeLayoutDelegate.
package app.node

/**
 * Made without a node here, whereas Compose's LayoutNodeLayoutDelegate takes its LayoutNode in its
 * constructor.
 */
class LayoutDelegate {
    @JvmField var layoutState = LayoutState.Idle
    @JvmField var measurePending = false
    @JvmField var layoutPending = false
}
