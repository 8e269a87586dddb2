// Stand-in for Compose PagerState.
package pager

class PagerScrollState(@JvmField val pageCount: Int, @JvmField val pageStride: Int) {
    @JvmField var page = 0
    @JvmField val scrollPosition = Position(this)
    @JvmField var accumulatedScroll = 0f
    @JvmField var minScrollOffset = 0L
    @JvmField var maxScrollOffset = Long.MAX_VALUE
    @JvmField var lastScrollDelta = 0f
    @JvmField val lastScrolledForward = runtime.ValueState(false)
    @JvmField val lastScrolledBackward = runtime.ValueState(false)
    @JvmField val layoutInfoState = runtime.ValueState<Any?>(null)
    @JvmField val placementScopeInvalidator = util.ScopeInvalidator()
    @JvmField val remeasurementState = runtime.ValueState<Any?>(null)
    @JvmField val targetPageState = runtime.IntState(0)

    fun currentPage(): Int = page

    fun pageSizeWithSpacing(): Int = pageStride

    fun coerceInPageRange(page: Int): Int = page.coerceIn(0, maxOf(pageCount - 1, 0))

    /**
     * Only stores the result; Compose's PagerState also updates its scroll position and
     * scrollability from it.
     */
    fun applyMeasureResult(result: PagerMeasureResult, visibleItemsStayedTheSame: Boolean) {
        layoutInfoState.value = result
    }

    class Position(@JvmField val state: Any?) {
        @JvmField val offsetFractionState = runtime.FloatState(0f)
    }
}
