// Stand-in for Compose LazyGridState.
package grid

class GridScrollState(@JvmField val canForward: Boolean, @JvmField val canBackward: Boolean) {
    @JvmField var scrollToBeConsumed = 0f
    @JvmField val layoutInfoState = runtime.ValueState<Any?>(null)
    @JvmField var approachLayoutInfo: GridMeasureResult? = null
    @JvmField var hasLookaheadOccurred = false
    @JvmField val placementScopeInvalidator = util.ScopeInvalidator()
    @JvmField var remeasurement: node.LayoutTreeNode? = null
    @JvmField var prefetchDelta = 0f

    /**
     * Fixed at construction here, where LazyGridState updates it from each measure result it
     * applies.
     */
    fun canScrollForward(): Boolean = canForward

    fun canScrollBackward(): Boolean = canBackward

    fun applyMeasureResult(result: GridMeasureResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        scrollToBeConsumed -= result.consumedScroll
        layoutInfoState.value = result
    }

    fun notifyPrefetchOnScroll(delta: Float, result: GridMeasureResult) {
        prefetchDelta = delta
    }

    fun currentLayoutInfo(): GridMeasureResult = layoutInfoState.value as GridMeasureResult
}
