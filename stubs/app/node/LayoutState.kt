// Stand-in for Compose's LayoutNode.LayoutState.
package app.node

enum class LayoutState { Measuring, LayingOut, Idle }
