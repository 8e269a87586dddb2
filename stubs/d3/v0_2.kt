// Stand-in for Compose Placeable.PlacementScope.
package d3

open class v0_2 {
    @JvmField var motionFrame = false

    companion object {
        @JvmStatic fun a(scope: v0_2, placeable: layouts.Placeable) {
            placeable.motionFrame = scope.motionFrame
        }
    }
}
