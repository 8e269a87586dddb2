// Stand-in for media3's ExtractorInput.
package extract

interface InputSource {
    fun getPosition(): Long

    fun getLength(): Long

    fun peekFully(target: ByteArray, offset: Int, length: Int)
}
