// Stand-in for media3's MediaCodecSelector; U is the default, which lists the platform's decoders.
package n6

import codec.DecoderInfo
import codec.DecoderLookup

interface r_2 {
    fun getDecoderInfos(mimeType: String, decoderSecurity: Boolean, requiresAudioHardwareTunneling: Boolean): List<DecoderInfo>

    companion object {
        val U: r_2 = object : r_2 {
            override fun getDecoderInfos(mimeType: String, decoderSecurity: Boolean, requiresAudioHardwareTunneling: Boolean) =
                DecoderLookup.queryDecoders(mimeType, decoderSecurity, requiresAudioHardwareTunneling)
        }
    }
}
