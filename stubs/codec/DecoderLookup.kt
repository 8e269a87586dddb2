// Stand-in for media3's MediaCodecUtil: lists the platform decoders of a MIME type.
package codec

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecList

/**
 * Queries MediaCodecList on every call, where media3's MediaCodecUtil caches results.
 */
object DecoderLookup {
    @JvmStatic
    fun queryDecoders(mimeType: String, secure: Boolean, tunneling: Boolean): List<DecoderInfo> =
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { info ->
            !info.isEncoder && info.supportedTypes.any { it.equals(mimeType, true) } &&
                info.getCapabilitiesForType(mimeType).let {
                    (!secure || it.isFeatureSupported(CodecCapabilities.FEATURE_SecurePlayback)) &&
                        (!tunneling || it.isFeatureSupported(CodecCapabilities.FEATURE_TunneledPlayback))
                }
        }.map { DecoderInfo(it.name, it.isHardwareAccelerated) }
}
