// Stand-in for the wrap-content placement block of Compose foundation-layout.
package app.layout

class OrientedPlacementBlock(
    @JvmField val node: Any,
    @JvmField val width: Int,
    @JvmField val placeable: layouts.Placeable,
    @JvmField val height: Int,
    @JvmField val scope: layouts.LayoutScope
)
