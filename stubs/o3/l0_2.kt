// Stand-in for Compose TextRange equality.
package o3

object l0_2 {
    @JvmStatic fun a(x: Long, y: Long): Boolean = x == y

    // The larger end of a packed range (start in the high 32 bits, end in the low 32).
    @JvmStatic fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
