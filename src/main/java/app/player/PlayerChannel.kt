package app.player

import android.content.Context
import g6.c0_2
import g6.z_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap

/**
 * The player's method channel: "create" makes a session, the other methods post the player's
 * tasks for the session named by "id" on the main looper.
 */
class PlayerChannel(val context: Context, val manager: ExoPlayerManager) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val id = call.argument<String>("id") ?: return result.error("no_id", "Missing player id", null)
        if (call.method == "create") {
            create(id, call.argument<Boolean>("live") ?: false, call.argument<Boolean>("afr") ?: false)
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
            "seek" -> MixedTask(manager, id, call.argument<Number>("positionMs")!!.toLong(), 0)
            "speed" -> VolumeTask(manager, id, call.argument<Number>("value")!!.toFloat(), 0)
            "volume" -> VolumeTask(manager, id, call.argument<Number>("value")!!.toFloat(), 1)
            "audioTrack" -> GroupUpdateRunnable(entry, call.argument<Int>("group")!!, call.argument<Int>("track")!!, 0)
            "subtitleTrack" -> GroupUpdateRunnable(entry, call.argument<Int>("group")!!, call.argument<Int>("track")!!, 1)
            "resizeMode" -> MainThreadTask(call.argument<Int>("mode")!!, 0, entry)
            "release" -> ReleaseTask(manager.sessions.remove(id)!!, manager)
            else -> return result.notImplemented()
        }
        manager.mainHandler.post(task)
        result.success(null)
    }

    /** A player with its track selector, renderers, leveller, listeners and session entry. */
    fun create(id: String, live: Boolean, afr: Boolean) {
        val selector = t6.p_2()
        val player = c0_2(selector)
        val leveling = CompressorProcessor()
        val events = z_2(player)
        player.renderers = PlayerSetup(true, leveling, DecoderInfoCallback(ConcurrentHashMap.newKeySet<String>(), false), false, context)
            .buildRenderers(manager.mainHandler, events, events, events, events)
        manager.sessions[id] = PlayerEntry(
            id, player, selector, isLive = live, afrEnabled = afr, leveling = leveling,
            passthroughAllowed = true, ffmpegVideoMimes = ConcurrentHashMap.newKeySet(),
        )
        player.addListener(PlayerListener(manager, id, player))
        player.addAnalyticsListener(AnalyticsLogger(manager, id, true))
    }
}
