// Stand-in for Compose LazyGridMeasureResult (accepts a shift without remeasure when told to).
package grid

class GridMeasureResult(@JvmField val acceptsShift: Boolean) {
    @JvmField var consumedScroll = 0

    fun tryToApplyScrollWithoutRemeasure(delta: Int, updateAnimations: Boolean): Boolean {
        if (acceptsShift) consumedScroll = delta
        return acceptsShift
    }
}
