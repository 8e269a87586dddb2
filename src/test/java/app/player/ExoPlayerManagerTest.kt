/*
 * Drives ExoPlayerManager against a fake session "p" and reads the event maps posted to that
 * session's sink. Delivery goes through the main looper, so each test calls idle() before
 * asserting. A count passed to idle moves the clock that many milliseconds, which lets delayed
 * retries be checked at their exact deadline. The cases cover resend on attach, throttled state,
 * track lists, audio and leveling reports, live and VOD recovery limits, refresh-rate matching and
 * shutdown.
 */
package app.player

import androidx.media3.common.Format
import android.app.Activity
import android.view.Display
import media.TrackGroup
import media.TrackGroupInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExoPlayerManagerTest {
    private val m = manager()
    private val entry = session(m)

    private fun fmt(mime: String, lang: String? = null) = Format().apply { sampleMimeType = mime; language = lang }

    @Test fun eventsReachTheSinkOnTheMainLooperAndAttachResendsFirstFrame() {
        m.sendEvent("p", mapOf("type" to "x"))
        // sendEvent only posts the map, so the sink stays empty until the looper runs.
        assertTrue(entry.sink.events.isEmpty())
        idle()
        assertEquals(1, entry.sink.of("x").size)
        entry.firstFrameRendered = true
        val sink = Sink()
        // Attaching a new sink replays the current tracks first, then firstFrame, because the
        // session already has its first frame marked as rendered.
        m.setEventSink("p", sink)
        idle()
        assertTrue(sink.events[0].containsKey("tracks"))
        assertEquals(1, sink.of("firstFrame").size)
    }

    @Test fun stateReportsTheAdvancingPositionThrottledAndFirstFrameOnce() {
        open(entry)
        idle()
        assertEquals(1, entry.sink.of("firstFrame").size)
        entry.sink.events.clear()
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        // The second emitState inside the throttle window adds no event. checkFirstFrame sends
        // nothing because firstFrame was already reported once after open.
        m.emitState("p", false)
        m.emitState("p", false)
        m.checkFirstFrame("p")
        idle()
        val states = entry.sink.of("state")
        assertEquals(1, states.size)
        // The clock moved 1,500 ms after the player opened, and the reported position follows it.
        assertEquals(1500L, states[0]["positionMs"])
        assertEquals(true, states[0]["playing"])
        assertTrue(entry.sink.of("firstFrame").isEmpty())
    }

    @Test fun tracksListEachTypeAndTheSelectedOnes() {
        val audio = TrackGroupInfo(TrackGroup(1, fmt("audio/aac", "en"), fmt("audio/ac3", "de")), true, booleanArrayOf(false, true))
        val text = TrackGroupInfo(TrackGroup(3, fmt("text/vtt", "und")), true, booleanArrayOf(false))
        entry.player.tracks = androidx.media3.common.Tracks(listOf(audio, text))
        m.emitTracks("p")
        idle()
        val event = entry.sink.events.single()
        val tracks = event["tracks"] as Map<*, *>
        // Ids take the form group:track, so the two tracks of the first group are 0:0 and 0:1. The
        // text track with language und is titled by its mime type. The active audio title is de
        // because only the second audio track is selected.
        assertEquals(listOf("0:0", "0:1"), (tracks["audio"] as List<*>).map { (it as Map<*, *>)["id"] })
        assertEquals("text/vtt", ((tracks["subtitle"] as List<*>)[0] as Map<*, *>)["title"])
        assertEquals("de", ((event["activeTracks"] as Map<*, *>)["audio"] as Map<*, *>)["title"])
    }

    @Test fun audioInfoAndLevelingStatus() {
        entry.player.audioFormat = fmt("audio/ac3").apply { channelCount = 6 }
        entry.audioDecoderName = "ac3"
        ExoPlayerManager.emitAudioInfo(m, "p")
        m.emitLevelingStatus("p")
        // Setting mode 2 turns the leveling report from off into passthrough.
        entry.leveling.mode = 2
        m.emitLevelingStatus("p")
        idle()
        assertEquals(6, entry.sink.of("audioInfo")[0]["channels"])
        assertEquals(listOf("off", "passthrough"), entry.sink.of("levelingStatus").map { it["state"] })
    }

    @Test fun liveStallIsRetriedAfterOneSecondAtMostSixTimes() {
        val live = session(m, live = true, id = "l")
        open(live)
        state(live.player, 1)
        // The retry waits exactly 1,000 ms: at 999 ms the player is still in state 1, and the last
        // millisecond moves it to 2.
        ExoPlayerManager.retryStall(m, "l")
        idle(999)
        assertEquals(1, live.player.playbackState)
        idle(1)
        assertEquals(2, live.player.playbackState)
        repeat(8) { ExoPlayerManager.retryStall(m, "l") }
        // Nine calls in total leave the attempt count capped at 6.
        assertEquals(6, live.liveRecoverAttempts)
    }

    @Test fun failedVodIsSoughtBackThreeSecondsAndResumedThenGivesUp() {
        open(entry, startMs = 125_000)
        state(entry.player, 1)
        // Recovery seeks 3,000 ms back, from 125,000 to 122,000, and prepares again after one
        // second.
        ExoPlayerManager.recoverVod(m, "p", "error")
        idle(1000)
        assertEquals(2, entry.player.playbackState)
        assertEquals(122_000L, entry.player.currentPosition)
        repeat(8) { ExoPlayerManager.recoverVod(m, "p", "error") }
        idle()
        // The eight further calls pass the limit, so the sink gets one recovering event followed
        // by gaveUp.
        assertEquals(listOf("recovering", "gaveUp"), entry.sink.of("vodRecovery").map { it["state"] })
    }

    @Test fun videoSizeChangeMatchesTheRefreshRateOnAfrTvs() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.leanback", true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val display = activity.window.decorView.display
        val (wd, ht) = display.mode.physicalWidth to display.mode.physicalHeight
        // Two extra modes at the panel's own resolution are offered for 24 fps video, 48 Hz as id
        // 7 and 120 Hz as id 8, and the manager picks 7.
        ShadowDisplayManager.setSupportedModes(display.displayId, display.mode,
            Display.Mode(7, wd, ht, 48f), Display.Mode(8, wd, ht, 120f))
        m.activityRef = java.lang.ref.WeakReference(activity)
        entry.afrEnabled = true
        entry.player.videoFormat = fmt("video/avc").apply { frameRate = 24f }
        entry.player.listeners.set.single().onVideoSizeChanged(z5.z0_2(1920, 1080))
        idle()
        assertEquals(7, activity.window.attributes.preferredDisplayModeId)
        // resetDisplayMode sets the preferred mode id back to 0, which Android treats as no
        // preference.
        m.resetDisplayMode()
        assertEquals(0, activity.window.attributes.preferredDisplayModeId)
    }

    @Test fun releaseAllStopsAndReleasesEverySession() {
        open(entry)
        m.releaseAll()
        // releaseAll marks the manager stopped and empties the session map at once. The player
        // work runs on the looper, so its checks come after idle().
        assertFalse(m.running)
        assertTrue(m.sessions.isEmpty())
        idle()
        assertTrue(entry.player.k.F0)
        assertEquals(1, entry.player.playbackState)
    }
}
