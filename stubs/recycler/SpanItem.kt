// Stand-in for StaggeredGridLayoutManager's FullSpanItem.
package recycler

class SpanItem(@JvmField var position: Int)
