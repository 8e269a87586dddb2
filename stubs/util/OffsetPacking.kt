// Stand-in for Compose IntOffset(x, y) packing.
package util

object OffsetPacking {
    @JvmStatic fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}
