// Stand-in for Compose Constraints packing (16 bits a bound; all ones is unbounded).
package util

object ConstraintsFactory {
    @JvmStatic fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        bits(minWidth) shl 48 or (bits(maxWidth) shl 32) or (bits(minHeight) shl 16) or bits(maxHeight)

    private fun bits(value: Int): Long = if (value == Int.MAX_VALUE) 0xffffL else value.toLong() and 0xffffL
}
