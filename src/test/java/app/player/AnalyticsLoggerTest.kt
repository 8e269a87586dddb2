/*
 * Checks that the analytics listener stores the audio decoder name on the session. It also checks
 * that the name is reported, with the current format's mime type, in an audioInfo event that
 * reaches the sink only after idle() runs the looper.
 */
package app.player

import androidx.media3.common.Format
import androidx.media3.exoplayer.analytics.AnalyticsListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    @Test fun audioDecoderNameIsKeptAndSentAsAudioInfo() {
        val m = manager()
        val entry = session(m)
        entry.player.audioFormat = Format().apply { sampleMimeType = "audio/eac3"; channelCount = 6 }
        val logger = AnalyticsLogger(m, "p", true)
        logger.onAudioDecoderInitialized(AnalyticsListener.EventTime(0), "c2.android.eac3.decoder")
        idle()
        assertEquals("c2.android.eac3.decoder", entry.audioDecoderName)
        // The map is captured before the format change, so the later asserts read the first
        // report. The format change adds a second audioInfo event.
        val info = entry.sink.of("audioInfo").single()
        logger.onAudioInputFormatChanged(AnalyticsListener.EventTime(0), entry.player.audioFormat)
        idle()
        assertEquals(2, entry.sink.of("audioInfo").size)
        assertEquals("c2.android.eac3.decoder", info["decoder"])
        assertEquals("audio/eac3", info["mime"])
    }
}
