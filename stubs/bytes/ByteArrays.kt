// Stand-in for media3's Util.EMPTY_BYTE_ARRAY.
package bytes

object ByteArrays {
    @JvmField val EMPTY = ByteArray(0)
}
