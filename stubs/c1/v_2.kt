// Stand-in for the drag node's onDrag lambda (shrunk name); keeps its arguments.
package c1

class v_2(val tracker: a3.f_2, val kind: Int, val node: z0.h0_2)
