// Stand-in for media3's MediaCodecUtil.DecoderQueryException.
package codec

class DecoderQueryException(message: String) : Exception(message)
