// Stand-in for Compose PagerMeasureResult.
package pager

class PagerMeasureResult(
    @JvmField val visiblePagesInfo: List<Any?>,
    @JvmField val pageSize: Int,
    @JvmField val pageSpacing: Int,
    @JvmField val viewportStartOffset: Int,
    @JvmField val viewportEndOffset: Int
) {
    @JvmField val extraPagesBefore = ArrayList<Any?>()
    @JvmField val extraPagesAfter = ArrayList<Any?>()
    @JvmField var remeasureNeeded = false
    @JvmField var firstVisiblePageScrollOffset = 0
    @JvmField var currentPageOffsetFraction = 0f
    @JvmField var canScrollForward = false
    val firstVisiblePage: Any? get() = visiblePagesInfo.firstOrNull()
    /**
     * First visible entry here; Compose chooses it by snap position.
     */
    val currentPage: Any? get() = visiblePagesInfo.firstOrNull()
}
