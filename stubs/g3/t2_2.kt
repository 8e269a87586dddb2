// Stand-in for Compose semantics node with adjusted bounds.
package g3

class t2_2(@JvmField val a: Node, @JvmField val b: android.graphics.Rect) {
    class Node(@JvmField val c: f3.g0_2?)
}
