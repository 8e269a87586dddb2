// Stand-in for the tree set of Compose's DepthSortedSet.
package app.node

import java.util.TreeSet

class SortedNodeSet(comparator: NodeComparator) : TreeSet<LayoutNode>(comparator)
