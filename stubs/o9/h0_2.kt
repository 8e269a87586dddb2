// Stand-in for kotlin.ranges coerceIn (shrunk name).
package o9

object h0_2 {
    @JvmStatic fun f(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun e(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
