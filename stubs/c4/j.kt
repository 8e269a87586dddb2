// Stand-in for Compose IntSize (packed).
package c4

class j(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
    }
}
