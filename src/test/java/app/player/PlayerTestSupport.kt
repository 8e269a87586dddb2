/*
 * Builds the pieces the player tests share and drives them without a real engine. A session is
 * registered in the manager, wired to a PlayerListener, and given a Sink that keeps every event. A
 * test can then push playback states onto the player, run the main looper and read back what would
 * have gone to Dart.
 */
package app.player

import android.os.Looper
import g6.c0_2
import io.flutter.plugin.common.EventChannel
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records what the player sends to Dart. */
class Sink : EventChannel.EventSink {
    /**
     * Success events are kept in arrival order, and each is cast to a Map.
     */
    val events = ArrayList<Map<*, *>>()
    override fun success(event: Any?) { events.add(event as Map<*, *>) }
    /**
     * Errors and end of stream are not recorded, so events holds only success events.
     */
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
    override fun endOfStream() {}
    fun of(type: String) = events.filter { it["type"] == type }
}

fun manager() = ExoPlayerManager(RuntimeEnvironment.getApplication())

/** A session: player, selector, listener and sink. */
fun session(m: ExoPlayerManager, live: Boolean = false, id: String = "p"): PlayerEntry {
    val selector = t6.p_2()
    val player = c0_2(selector)
    // The FFmpeg MIME set starts empty in a concurrent set, passthrough is allowed, and isLive
    // chooses between the listener's live and VOD paths.
    val entry = PlayerEntry(id, player, selector, isLive = live, leveling = CompressorProcessor(),
        passthroughAllowed = true, ffmpegVideoMimes = ConcurrentHashMap.newKeySet())
    // The entry is stored under the same id that the listener is given.
    m.sessions[id] = entry
    player.addListener(PlayerListener(m, id, player))
    entry.eventSink = Sink()
    return entry
}

/**
 * Casts the sink back to the test Sink, which session() installed.
 */
val PlayerEntry.sink get() = eventSink as Sink

/** Opens a URL and lets the engine report it ready. */
fun open(entry: PlayerEntry, startMs: Long = 0, play: Boolean = true) {
    // Runs the prepare task inline with a fixed test URL, then forces the ready state.
    PlaylistPrepareTask("https://example.org/a.m3u8", entry.isLive, entry.player, startMs, play).run()
    state(entry.player, 3)
}

/**
 * Copies the player's playback info with the given state and passes it through a0, which is how
 * the tests simulate state changes.
 */
fun state(player: c0_2, state: Int) = player.a0(player.playbackInfo.g(state), 0, false, 0, 0, -1, false)

/**
 * Advances the main looper's clock by ms and runs whatever is due then; with 0 it runs only what
 * is already due.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
