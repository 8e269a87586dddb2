// Stand-in for Tink's Bytes.
package bytesutil

class ImmutableBytes(private val data: ByteArray)
