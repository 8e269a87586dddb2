// Stand-in for the batch a filter works on.
package grouping

class ItemList(@JvmField val items: MutableList<Any?>)
