// Stand-in for Tink's Util.toBytesFromPrintableAscii.
package app.camera.holder

import bytesutil.ImmutableBytes

object ByteConversion {
    @JvmStatic
    fun toBytes(s: String): ImmutableBytes {
        val bytes = ByteArray(s.length)
        for (i in s.indices) {
            val c = s[i]
            require(c in '!'..'~') { "Not a printable ASCII character: $c" }
            bytes[i] = c.code.toByte()
        }
        return ImmutableBytes(bytes)
    }
}
