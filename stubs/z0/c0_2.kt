// Stand-in for the drag node's merged lambdas (shrunk name); keeps its kind.
package z0

class c0_2(node: h0_2, val kind: Int)
