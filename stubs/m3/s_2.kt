// Stand-in for a Compose merged lambda (shrunk name); keeps its arguments.
package m3

class s_2(val node: y0.k_2, val kind: Int)
