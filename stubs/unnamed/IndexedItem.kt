// Stand-in for an unidentified value made by LazyProvider(0) and (1).
package unnamed

class IndexedItem(val index: Int)
