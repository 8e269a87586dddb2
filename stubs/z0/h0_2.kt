// Stand-in for Compose's DragGestureNode (shrunk name).
package z0

class h0_2
