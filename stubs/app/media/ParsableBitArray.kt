// Stand-in for media3's ParsableBitArray (limit first).
package app.media

class ParsableBitArray(private val limit: Int, @JvmField val data: ByteArray) {
    private var bit = 0

    fun setPosition(position: Int) {
        bit = position
    }

    fun skipBits(count: Int) {
        bit += count
    }

    /**
     * Reads past limit go unchecked here; media3 asserts that the offset stays within it.
     */
    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            value = (value shl 1) or ((data[bit / 8].toInt() shr (7 - bit % 8)) and 1)
            bit++
        }
        return value
    }
}
