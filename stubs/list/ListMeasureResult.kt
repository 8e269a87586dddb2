// Stand-in for Compose LazyListMeasureResult.
package list

class ListMeasureResult(
    @JvmField val visibleItemsInfo: List<Any?>,
    @JvmField val orientation: gestures.Orientation,
    @JvmField val viewportStartOffset: Int,
    @JvmField val viewportEndOffset: Int
) {
    @JvmField var remeasureNeeded = false
    @JvmField var firstVisibleItemScrollOffset = 0
    @JvmField var consumedScroll = 0
    @JvmField var canScrollForward = false
    /**
     * Read from the first visible item, where Compose's LazyListMeasureResult takes it as a
     * separate constructor argument.
     */
    val firstVisibleItem: ListItem? get() = visibleItemsInfo.firstOrNull() as ListItem?
}
