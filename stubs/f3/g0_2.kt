// Stand-in for Compose LayoutNode.
package f3

open class g0_2 {
    @JvmField val A0: a1_2 = w1_2().let { a1_2(it, it) }
    @JvmField var owner: Any? = null
}
