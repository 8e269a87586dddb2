// Stand-in for the end-of-links marker.
package b2

object b_2 {
    @JvmField val a: Any? = null
}
