// Stand-in for Compose's persistent ordered set.
package a2

class b_2(@JvmField val X: Any?, @JvmField val Y: Any?, @JvmField val Z: c_2) {
    fun isEmpty() = X == null
}
