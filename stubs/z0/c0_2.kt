// Stand-in for the drag node's merged lambdas (shrunk name); keeps its arguments.
package z0

class c0_2(val node: h0_2, val kind: Int)
