/*
 * Drives the player's method channel and per-player event channels through a real MainActivity
 * engine under Robolectric, calling them the way Dart would. A test creates a session with
 * call("create") and listens on "app/player_events/<id>". It then posts methods and runs the main
 * looper with idle() before asserting, because the methods post tasks rather than acting at once.
 * Assertions read each session straight from the sessions map of the AdapterHolder instance. Views
 * are built through the factory registered as "app/player_view".
 */
package app.player

import androidx.media3.common.Format
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import androidx.media3.ui.PlayerView
import app.dispatch.AdapterHolder
import com.altetia.app.MainActivity
import io.flutter.plugin.common.BinaryMessenger
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The player's channels, called from MainActivity's engine as Dart calls them. */
@RunWith(RobolectricTestRunner::class)
class PlayerChannelTest {
    /**
     * JUnit makes a new test instance for each test, so each test builds and sets up its own
     * activity and engine here.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val dart: BinaryMessenger = activity.flutterEngine!!.dartExecutor
    /**
     * m is the shared AdapterHolder instance; the tests read its sessions and polling fields
     * directly.
     */
    private val m = AdapterHolder.instance!!

    /**
     * Every call carries the player id under "id", and the extra pairs go into the same map. mapOf
     * keeps the last value for a repeated key, so an extra "id" pair would override it.
     */
    private fun call(method: String, id: String = "p", vararg args: Pair<String, Any>) =
        dart.invokeFromDart("app/player", method, mapOf("id" to id, *args))

    /** Creates a session and listens on its event channel. */
    private fun create(id: String = "p", vararg args: Pair<String, Any>): BinaryMessenger.Events {
        call("create", id, *args)
        // The channel name includes the id, so each player has its own stream, and "playerId" in
        // the listen arguments names the session to attach to.
        return dart.listenFromDart("app/player_events/$id", mapOf("playerId" to id))
    }

    /**
     * Keeps only the events of one "type", in arrival order. Tests compare these counts before and
     * after idling to see what a step added.
     */
    private fun BinaryMessenger.Events.of(type: String) = values.filter { (it as Map<*, *>)["type"] == type }.map { it as Map<*, *> }

    /**
     * Creates a new PlayerView through the registered factory with view id 1, so it shows whatever
     * player the session holds at that moment.
     */
    private fun view(id: String = "p") = activity.flutterEngine!!.platformViewsController.registry.factories["app/player_view"]!!
        .create(activity, 1, mapOf("playerId" to id)).view as PlayerView

    /**
     * FfmpegLibrary.available is a global flag that some tests turn on; resetting it here keeps it
     * from leaking into the next test.
     */
    @After fun noFfmpeg() { FfmpegLibrary.available = false }

    @Test fun methodsPostTheSessionsTasks() {
        val events = create()
        call("open", "p", "url" to "https://example.org/a.m3u8")
        call("seek", "p", "positionMs" to 20_000)
        call("speed", "p", "value" to 2.0)
        call("pause")
        call("levelingStatus")
        // Nothing takes effect until the looper runs, and then the posted tasks apply in order:
        // the seek lands at 20 000 ms, the speed becomes 2 and pause is the last playWhenReady
        // write.
        idle()
        val player = m.sessions["p"]!!.player
        assertEquals(20_000L, player.currentPosition)
        assertEquals(2f, player.playbackInfo.playbackParameters.speed)
        assertFalse(player.playWhenReady)
        assertEquals(1, events.of("levelingStatus").size)
        call("play")
        idle()
        assertTrue(player.playWhenReady)
        // An unknown method answers notImplemented, and a seek without positionMs answers "error".
        // A null arguments map has no id to read and answers "no_id".
        assertTrue(call("other").notImplemented)
        assertEquals("error", call("seek").errorCode)
        assertEquals("no_id", dart.invokeFromDart("app/player", "seek", null).errorCode)
    }

    @Test fun pollsStateEachSecondAndStartsAgainAfterAStop() {
        val events = create()
        call("open", "p", "url" to "https://example.org/a.m3u8")
        idle()
        // Forcing the ready state starts polling; from then on each further 1000 ms of looper time
        // adds exactly one "state" event.
        state(m.sessions["p"]!!.player, 3)
        idle()
        val playing = events.of("state").size
        idle(1000)
        assertEquals(playing + 1, events.of("state").size)
        // Polling is off once 2 s pass after the activity stops. Restarting and resuming must
        // start a fresh poll loop at the same one-per-second rate.
        controller.pause().stop()
        idle(2000)
        assertFalse(m.polling)
        controller.restart().resume()
        idle()
        val resumed = events.of("state").size
        idle(1000)
        assertEquals(resumed + 1, events.of("state").size)
    }

    @Test fun videoRendererFailureMovesTheSessionToAnFfmpegFirstPlayer() {
        // With FFmpeg reported available, a video renderer failure is retried on a new player
        // instead of being sent to Dart.
        FfmpegLibrary.available = true
        val events = create()
        call("open", "p", "url" to "https://example.org/a.m3u8", "startMs" to 20_000)
        idle()
        val old = m.sessions["p"]!!.player
        val view = view()
        // The error comes from MediaCodecVideoRenderer with an HEVC format; that sample MIME type
        // is what ends up in ffmpegVideoMimes.
        val error = androidx.media3.exoplayer.ExoPlaybackException("decoder failed", 4001, 1, "MediaCodecVideoRenderer", Format().apply { sampleMimeType = "video/hevc" })
        // Calling the listeners directly stands in for the engine reporting the failure.
        old.listeners.set.forEach { it.onPlayerError(error) }
        idle()
        val entry = m.sessions["p"]!!
        // The replacement keeps the old item's URI, the 20 000 ms start and playWhenReady. Its
        // first renderer is the ffmpeg package's e_2, and the view made before the failure is
        // rebound to it.
        assertNotSame(old, entry.player)
        assertTrue(old.g0)
        assertTrue(entry.player.renderers[0] is androidx.media3.decoder.ffmpeg.e_2)
        assertEquals(setOf("video/hevc"), entry.ffmpegVideoMimes)
        assertEquals(old.currentMediaItem!!.localConfiguration!!.uri, entry.player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(20_000L, entry.player.currentPosition)
        assertTrue(entry.player.playWhenReady)
        assertSame(entry.player, view.player)
        assertTrue(events.of("error").isEmpty())
        // A failure on the retried player is not retried again; it reaches Dart as one "renderer"
        // error carrying the error code's name.
        entry.player.listeners.set.forEach { it.onPlayerError(error) }
        idle()
        assertEquals("renderer", events.of("error").single()["kind"])
        assertEquals("ERROR_CODE_DECODER_INIT_FAILED", events.of("error").single()["code"])
    }

    @Test fun eachPlayerHasItsOwnEventStreamAndASecondListenReplacesTheFirst() {
        val first = create("a")
        val second = create("b")
        call("levelingStatus", "a")
        call("levelingStatus", "b")
        idle()
        assertEquals(1, first.of("levelingStatus").size)
        assertEquals(1, second.of("levelingStatus").size)
        // A second listen on the same channel replaces the first sink. Later events go only to the
        // new stream, while the first keeps just its earlier event.
        val again = dart.listenFromDart("app/player_events/a", mapOf("playerId" to "a"))
        call("levelingStatus", "a")
        idle()
        assertEquals(1, first.of("levelingStatus").size)
        assertEquals(1, again.of("levelingStatus").size)
    }

    @Test fun levelingModeIsSetWithinThePresetsAndReported() {
        val events = create()
        // Level 9 lies outside the presets and is brought within them as mode 4, which is also the
        // level reported back.
        call("leveling", "p", "level" to 9)
        idle()
        assertEquals(4, m.sessions["p"]!!.leveling.mode)
        assertEquals(4, events.of("levelingStatus").single()["level"])
        assertNotEquals("off", events.of("levelingStatus").single()["state"])
    }

    @Test fun aPlayerWhoseScreenIsHiddenSendsOnlyChanges() {
        val events = create()
        // uiActive false is sent before open, so the state events from opening are already
        // reduced: buffering is present and volume is left out.
        call("uiActive", "p", "active" to false)
        call("open", "p", "url" to "https://example.org/a.m3u8")
        idle()
        assertFalse(m.sessions["p"]!!.uiActive)
        assertTrue(events.of("state").last()["buffering"] as Boolean)
        assertFalse(events.of("state").last().containsKey("volume"))
    }

    @Test fun resizeModeSentBeforeTheViewReachesIt() {
        create()
        // resizeMode is sent before any view exists; the session keeps it, and the view created
        // afterwards starts with it.
        call("resizeMode", "p", "mode" to 4)
        idle()
        assertEquals(4, view().resizeMode)
    }

    @Test fun passthroughCanBeTurnedOffAtCreate() {
        // With passthrough false at create, passthroughAllowed is false and the audio sink
        // builder's b is null; PlayerSetupTest shows b holding the application when it is set.
        create(args = arrayOf("passthrough" to false))
        val entry = m.sessions["p"]!!
        assertFalse(entry.passthroughAllowed)
        assertNull(entry.player.renderers.filterIsInstance<i6.f0_2>().single().sink.builder.b)
    }
}
