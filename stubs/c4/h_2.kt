// Stand-in for Compose IntOffset plus.
package c4

object h_2 {
    @JvmStatic fun c(a: Long, b: Long): Long =
        util.OffsetPacking.pack((a shr 32).toInt() + (b shr 32).toInt(), a.toInt() + b.toInt())
}
