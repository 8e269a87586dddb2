// Stand-in for a snapshot observer handle.
package ab

class l_2(@JvmField val a: Any?, @JvmField val kind: Int) {
    fun j() {}
}
