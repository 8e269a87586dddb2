// Stand-in for Compose TextFieldSelectionManager.
package o1

class h0_2(@JvmField val b: v3.s_2, @JvmField val o_2: runtime.ValueState<Any?>) {
    @JvmField var d: k1.w0_2? = null
    @JvmField var value = v3.y_2(0L, null)
    @JvmField var dragPosition: m2.c_2? = null

    fun g(): m2.c_2? = dragPosition

    fun j(): v3.y_2 = value
}
