// Stand-in for media3's ParsableByteArray (reset takes the limit first).
package app.media

import java.nio.charset.Charset

class ParsableByteArray {
    var data = ByteArray(0)
    private var pos = 0
    val position: Int get() = pos
    var limit = 0

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        pos = 0
    }

    fun setPosition(position: Int) {
        pos = position
    }

    fun bytesLeft(): Int = limit - position

    fun skipBytes(count: Int) {
        pos += count
    }

    fun readUnsignedByte(): Int = data[pos++].toInt() and 0xff

    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readBytes(target: ByteArray, offset: Int, count: Int) {
        System.arraycopy(data, position, target, offset, count)
        pos += count
    }

    fun readString(length: Int, charset: Charset): String {
        val text = String(data, position, length, charset)
        pos += length
        return text
    }

    fun readLine(charset: Charset): String? {
        if (bytesLeft() == 0) return null
        var end = position
        while (end < limit && data[end] != '\n'.code.toByte() && data[end] != '\r'.code.toByte()) end++
        val line = String(data, position, end - position, charset)
        pos = end
        if (position < limit && data[position] == '\r'.code.toByte()) pos++
        if (position < limit && data[position] == '\n'.code.toByte()) pos++
        return line
    }
}
