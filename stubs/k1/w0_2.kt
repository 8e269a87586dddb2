// Stand-in for Compose LegacyTextFieldState.
package k1

open class w0_2(@JvmField val a: Delegate) {
    @JvmField var u: (Any?) -> Any? = {}
    @JvmField var focused = false
    @JvmField var c: g3.u2_2? = null
    @JvmField var layoutResult: w1_2? = null

    fun b(): Boolean = focused

    fun d(): w1_2? = layoutResult

    class Delegate(@JvmField val a: o3.g_2) {
        @JvmField var b: Any? = null
        @JvmField var g: Any? = null
        @JvmField var h: Any? = null
    }
}
