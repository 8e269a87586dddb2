// Stand-in for Compose Rect(offset, size).
package qc

object g_2 {
    @JvmStatic fun a(offset: Long, size: Long): m2.d_2 {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return m2.d_2(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}
