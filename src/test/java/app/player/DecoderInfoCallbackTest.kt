/*
 * Registers one hardware and one software video/avc decoder in Robolectric's codec list and checks
 * how DecoderInfoCallback filters them. The preferred flag trims the list to the hardware decoder
 * alone. A shared set of mime types removes every decoder for any type it contains.
 */
package app.player

import android.media.MediaFormat
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class DecoderInfoCallbackTest {
    /**
     * Each codec reports a 1920x1080 video/avc format with one color format and no profile levels.
     * Only the name and the hardware flag differ between the two.
     */
    private fun decoder(name: String, hardware: Boolean) = ShadowMediaCodecList.addCodec(
        MediaCodecInfoBuilder.newBuilder().setName(name).setIsHardwareAccelerated(hardware).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                .setColorFormats(intArrayOf(21)).setProfileLevels(arrayOf()).build()).build())

    @Test fun listedMimeTypesGetNoDecoderAndTheFlagKeepsPreferredOnes() {
        decoder("hw.avc", true)
        decoder("sw.avc", false)
        val mimes = ConcurrentHashMap.newKeySet<String>()
        fun names(preferred: Boolean) = DecoderInfoCallback(mimes, preferred).getDecoderInfos("video/avc", false, false).map { it.name }
        assertEquals(listOf("hw.avc", "sw.avc"), names(false))
        assertEquals(listOf("hw.avc"), names(true))
        // Once video/avc is in the set, even the unfiltered query returns an empty list.
        mimes.add("video/avc")
        assertEquals(listOf<String>(), names(false))
    }
}
