package app.player

import app.dispatch.TaggedDispatcher
import g6.c0_2
import g6.z_2
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap

/**
 * The player's method channel: "create" makes a session and its event channel, the other methods
 * post the player's tasks for the session named by "id" on the main looper.
 */
class PlayerChannel(val messenger: BinaryMessenger, val manager: ExoPlayerManager) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val id = call.argument<String>("id") ?: return result.error("no_id", "Missing player id", null)
        if (call.method == "create") {
            create(id, call.argument<Boolean>("live") ?: false, call.argument<Boolean>("afr") ?: false,
                call.argument<Boolean>("passthrough") ?: true)
            return result.success(id)
        }
        val entry = manager.sessions[id] ?: return result.error("no_player", "Unknown player $id", null)
        val task: Runnable = when (call.method) {
            "open" -> PlaylistPrepareTask(
                call.argument<String>("url"), entry.isLive, entry.player,
                call.argument<Number>("startMs")?.toLong() ?: 0L, call.argument<Boolean>("play") ?: true,
            )
            "play" -> SessionActionTask(manager, id, 1)
            "pause" -> SessionActionTask(manager, id, 2)
            "seekToDefault" -> SessionActionTask(manager, id, 0)
            "levelingStatus" -> SessionActionTask(manager, id, 3)
            // Levels 0 (off) to 4, the presets CompressorProcessor knows; the new status is sent.
            "leveling" -> {
                entry.leveling.mode = call.argument<Int>("level")!!.coerceIn(0, 4)
                SessionActionTask(manager, id, 3)
            }
            "uiActive" -> call.argument<Boolean>("active")!!.let { active -> Runnable { entry.uiActive = active } }
            "seek" -> MixedTask(manager, id, call.argument<Number>("positionMs")!!.toLong(), 0)
            "speed" -> VolumeTask(manager, id, call.argument<Number>("value")!!.toFloat(), 0)
            "volume" -> VolumeTask(manager, id, call.argument<Number>("value")!!.toFloat(), 1)
            "audioTrack" -> GroupUpdateRunnable(entry, call.argument<Int>("group")!!, call.argument<Int>("track")!!, 0)
            "subtitleTrack" -> GroupUpdateRunnable(entry, call.argument<Int>("group")!!, call.argument<Int>("track")!!, 1)
            // Kept on the entry too, for a view made later.
            "resizeMode" -> call.argument<Int>("mode")!!.let { mode -> entry.resizeMode = mode; MainThreadTask(mode, 0, entry) }
            "release" -> ReleaseTask(manager.sessions.remove(id)!!, manager)
            else -> return result.notImplemented()
        }
        manager.mainHandler.post(task)
        result.success(null)
    }

    /** A session with its player, its leveller, its event channel, and the state poll started. */
    fun create(id: String, live: Boolean, afr: Boolean, passthrough: Boolean) {
        val leveling = CompressorProcessor()
        val player = newPlayer(manager, passthrough, leveling, false)
        register(manager, PlayerEntry(
            id, player, player.trackSelector as t6.p_2, isLive = live, afrEnabled = afr, leveling = leveling,
            passthroughAllowed = passthrough, ffmpegVideoMimes = ConcurrentHashMap.newKeySet(),
        ))
        EventChannel(messenger, "app/player_events/$id").setStreamHandler(TaggedDispatcher(manager))
        manager.mainHandler.post(MonitorTask(manager, 1))
    }

    companion object {
        /**
         * A player with its track selector and renderers: FFmpeg video before or after the
         * platform's, the audio through [leveling], passthrough as allowed.
         */
        fun newPlayer(manager: ExoPlayerManager, passthrough: Boolean, leveling: CompressorProcessor, ffmpegVideoFirst: Boolean): c0_2 {
            val player = c0_2(t6.p_2())
            val events = z_2(player)
            player.renderers = PlayerSetup(passthrough, leveling, DecoderInfoCallback(ConcurrentHashMap.newKeySet<String>(), false), ffmpegVideoFirst, manager.context)
                .buildRenderers(manager.mainHandler, events, events, events, events)
            return player
        }

        /** Puts [entry] in the manager, with the listeners that send its player's events. */
        fun register(manager: ExoPlayerManager, entry: PlayerEntry) {
            manager.sessions[entry.id] = entry
            entry.player.addListener(PlayerListener(manager, entry.id, entry.player))
            entry.player.addAnalyticsListener(AnalyticsLogger(manager, entry.id, true))
        }
    }
}
