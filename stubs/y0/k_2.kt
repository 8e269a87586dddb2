// Stand-in for a Compose gesture node (shrunk name).
package y0

class k_2
