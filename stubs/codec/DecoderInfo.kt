// Stand-in for media3's MediaCodecInfo; preferred marks a hardware decoder.
package codec

class DecoderInfo(val name: String, val preferred: Boolean)
