// Stand-in for media3's AudioProcessor.AudioFormat.
package audio

/**
 * Compares by identity, unlike media3's AudioFormat, which compares its fields.
 */
class StreamFormat(val sampleRate: Int, val channelCount: Int, val encoding: Int) {
    companion object {
        @JvmField
        val NOT_SET = StreamFormat(-1, -1, -1)
    }
}
