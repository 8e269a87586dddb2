// Stand-in for Compose MeasurePassDelegate (last layer block, position, z-index).
package f3

class o0_2 {
    @JvmField var C0: Any? = null
    @JvmField var D0 = 0L
    @JvmField var E0 = 0f
}
