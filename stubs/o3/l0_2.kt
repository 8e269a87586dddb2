// Stand-in for Compose TextRange equality.
package o3

object l0_2 {
    @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
}
