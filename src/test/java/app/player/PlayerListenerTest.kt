/*
 * Feeds a PlayerListener events directly, with no engine, and checks what reaches the session's
 * recording Sink. Each test uses a session from session(m) with id "p", whose single registered
 * listener is the one under test. open() and state() push the player through playback states, and
 * idle() runs posted work before the sink is read.
 */
package app.player

import androidx.media3.common.Format
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerListenerTest {
    private val m = manager()
    private val entry = session(m)
    /**
     * session() adds exactly one listener, so single() finds it.
     */
    private val listener = entry.player.listeners.set.single()

    @After fun noFfmpeg() { FfmpegLibrary.available = false }

    @Test fun cuesStateAndFirstFrameReachDart() {
        // Cue text is trimmed, and blank and null cues are dropped, which leaves one line,
        // "Hello".
        listener.onCues(b6.c_2(listOf(b6.c_2.Cue(" Hello "), b6.c_2.Cue("  "), b6.c_2.Cue(null))))
        // A nonzero count is set so the test can see that reaching ready resets it to 0.
        entry.liveRecoverAttempts = 4
        open(entry)
        idle()
        assertEquals(listOf("Hello"), entry.sink.of("subtitleCue")[0]["lines"])
        assertEquals(0, entry.liveRecoverAttempts)
        assertTrue(entry.sink.of("state").isNotEmpty())
        assertEquals(1, entry.sink.of("firstFrame").size)
    }

    @Test fun endedLiveRetriesAndEndedVodRecovers() {
        val live = session(m, live = true, id = "l")
        open(live)
        // A live stream that ends counts one recovery attempt instead of simply stopping.
        state(live.player, 4)
        assertEquals(1, live.liveRecoverAttempts)
        // A VOD that ends 100 000 ms into a 600 000 ms item is reported with exactly one
        // vodRecovery event in state "recovering".
        open(entry, startMs = 100_000)
        entry.player.duration = 600_000
        state(entry.player, 4)
        idle()
        assertEquals("recovering", entry.sink.of("vodRecovery").single()["state"])
    }

    @Test fun videoRendererFailureRetriesOnceWithFfmpegThenReportsAndRecovers() {
        FfmpegLibrary.available = true
        open(entry, startMs = 20_000)
        state(entry.player, 1)
        val error = androidx.media3.exoplayer.ExoPlaybackException("decoder failed", 4001, 1, "MediaCodecVideoRenderer", Format().apply { sampleMimeType = "video/hevc" })
        // On the first video renderer failure the MIME type is recorded and the session gets a new
        // player, with nothing sent to Dart.
        listener.onPlayerError(error)
        idle()
        assertEquals(setOf("video/hevc"), entry.ffmpegVideoMimes)
        assertNotSame(entry.player, m.sessions["p"]!!.player)
        assertTrue(entry.sink.of("error").isEmpty())
        // listener is still the old player's listener. A repeat of the failure is now reported as
        // "renderer", and a source error as "other" together with one VOD recovery.
        listener.onPlayerError(error)
        listener.onPlayerError(androidx.media3.common.PlaybackException("source", 2001))
        idle()
        assertEquals(listOf("renderer", "other"), entry.sink.of("error").map { it["kind"] })
        assertEquals("recovering", entry.sink.of("vodRecovery").single()["state"])
    }
}
