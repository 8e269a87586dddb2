// Stand-in for a batch filter with key equality (library not identified).
package grouping

interface ItemFilter {
    fun filter(batch: ItemList)

    fun isSame(first: Any?, second: Any?): Boolean
}
