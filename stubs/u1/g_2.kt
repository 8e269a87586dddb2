// Stand-in for the drag node's onDragEnd lambda (shrunk name); keeps its tracker.
package u1

class g_2(val tracker: a3.f_2, kind: Int, node: z0.h0_2)
