// Stand-in for Compose lazy list item's main-axis offset.
package android.support.v4.media.session

object b_2 {
    @JvmStatic fun a(item: list.ListItem, orientation: gestures.Orientation): Int =
        if (orientation == gestures.Orientation.Vertical) item.offset.toInt() else (item.offset shr 32).toInt()
}
