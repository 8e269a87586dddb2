// Stand-in for Compose LazyListMeasuredItem.
package list

class ListItem(@JvmField val key: Any?, @JvmField val mainAxisSizeWithSpacings: Int, @JvmField var offset: Long) {
    @JvmField val placeables = ArrayList<Any?>()
    @JvmField val animator = Animator()

    class Animator {
        // Always null here, where Compose returns the item's running placement animation, if it
        // has one.
        fun findAnimation(index: Int, key: Any?): Any? = null
    }
}
