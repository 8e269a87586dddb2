// Stand-in for media3's ParsableByteArray: a byte array read big-endian from a position up to a limit.
package bytes

class ByteCursor {
    @JvmField var data = ByteArray(0)
    @JvmField var position = 0
    @JvmField var limit = 0

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun resize(size: Int) = reset(size, if (data.size < size) ByteArray(size) else data)

    fun bytesLeft() = limit - position

    fun setPosition(p: Int) {
        require(p in 0..limit)
        position = p
    }

    fun skip(n: Int) = setPosition(position + n)

    fun readUnsignedByte() = data[position++].toInt() and 0xFF

    fun readUnsignedShort() = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readInt() = (readUnsignedShort() shl 16) or readUnsignedShort()
}
