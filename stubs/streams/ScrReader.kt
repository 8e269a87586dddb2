// Stand-in for media3's PsDurationReader.readScrValueFromPack: the 33-bit SCR base of an MPEG-2
// pack header at the cursor, or Long.MIN_VALUE + 1 when fewer than 5 bytes are left.
package streams

import app.media.ParsableByteArray

object ScrReader {
    @JvmStatic
    fun readScr(buffer: ParsableByteArray): Long {
        if (buffer.bytesLeft() < 5) return Long.MIN_VALUE + 1
        val b = LongArray(5) { (buffer.data[buffer.position + it].toLong() and 0xFF) }
        return (((b[0] and 0x38) shr 3) shl 30) or ((b[0] and 3) shl 28) or (b[1] shl 20) or
            (((b[2] and 0xF8) shr 3) shl 15) or ((b[2] and 3) shl 13) or (b[3] shl 5) or ((b[4] and 0xF8) shr 3)
    }
}
