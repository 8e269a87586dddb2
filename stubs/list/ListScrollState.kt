// Stand-in for Compose LazyListState (c: its scroll position, f: the nearest-range state).
package list

class ListScrollState(@JvmField val canForward: Boolean, @JvmField val canBackward: Boolean) {
    @JvmField var scrollToBeConsumed = 0f
    @JvmField val layoutInfoState = runtime.ValueState<Any?>(null)
    @JvmField val placementScopeInvalidator = util.ScopeInvalidator()
    @JvmField var remeasurement: node.LayoutTreeNode? = null
    @JvmField var prefetchDelta = 0f
    @JvmField val c = Position()

    class Position {
        @JvmField val f = f1.e0_2(null)
    }

    /**
     * Fixed when the object is built, whereas Compose's LazyListState takes it from each measure
     * result.
     */
    fun canScrollForward(): Boolean = canForward

    fun canScrollBackward(): Boolean = canBackward

    fun applyMeasureResult(result: ListMeasureResult, visibleItemsStayedTheSame: Boolean) {
        scrollToBeConsumed -= result.consumedScroll
        layoutInfoState.value = result
    }

    fun notifyPrefetchOnScroll(delta: Float, result: ListMeasureResult) {
        // Only records the delta and schedules no prefetch.
        prefetchDelta = delta
    }

    fun currentLayoutInfo(): ListMeasureResult = layoutInfoState.value as ListMeasureResult
}
