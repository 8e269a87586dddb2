// Stand-in for Compose IntSize.toSize.
package pc

object m2_2 {
    @JvmStatic fun c(size: Long): Long = wh_2.a((size shr 32).toInt().toFloat(), size.toInt().toFloat())
}
