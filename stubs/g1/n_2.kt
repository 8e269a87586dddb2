// Stand-in for the drag node's onDragStart lambda (shrunk name); keeps its arguments.
package g1

class n_2(node: z0.h0_2, kind: Int, val tracker: a3.f_2)
