/*
 * Keeps one player session per string id in a concurrent map and turns each player's state,
 * tracks, audio leveling and first-frame status into map events, which are posted through the
 * main-thread handler to that session's event sink. Recovery for stalls and failed on-demand
 * streams schedules delayed retries on the same handler, counting attempts and a token on the
 * session entry. Automatic frame-rate matching sets the activity window's preferred display mode,
 * and resetDisplayMode puts it back to no preference. Events sent before a sink is attached are
 * dropped; setEventSink replays the track snapshot and the first-frame state.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Display
import androidx.media3.common.C
import io.flutter.plugin.common.EventChannel.EventSink as PlayerEventSink
import g6.c0_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import androidx.media3.common.Format
import androidx.media3.common.Player

class ExoPlayerManager(val context: Context) {

    companion object {

        // Backoff delays for successive VOD recovery attempts.
        private val VOD_RECOVERY_DELAYS_MS = longArrayOf(
            1_000, 2_000, 4_000, 8_000, 15_000, 20_000, 30_000, 30_000,
        )

        /**
         * emitLevelingStatus reports "passthrough" when the session allows it and the current
         * audio MIME type is in this set.
         */
        private val AUDIO_PASSTHROUGH_MIMES = setOf(
            "audio/ac3", "audio/eac3", "audio/eac3-joc",
            "audio/vnd.dts", "audio/vnd.dts.hd", "audio/true-hd",
        )

        /**
         * Does nothing for an unknown id; channels falls back to 0 when no audio format is known,
         * while mime may be sent as null.
         */
        fun emitAudioInfo(manager: ExoPlayerManager, id: String) {
            val entry = manager.sessions[id] ?: return
            val player = entry.player
            player.verifyApplicationThread()
            val format = player.audioFormat
            manager.sendEvent(id, mapOf(
                "type" to "audioInfo",
                "mime" to format?.sampleMimeType,
                "channels" to (format?.channelCount ?: 0),
                "decoder" to entry.audioDecoderName,
                "passthroughAllowed" to entry.passthroughAllowed,
            ))
        }

        // Exponential backoff, at most six attempts.
        fun retryStall(manager: ExoPlayerManager, id: String) {
            // Stops once the manager is released, the session is gone or playback is not wanted.
            // The delay shifts 1000 left by the attempt count capped at 3, so attempts 0 to 5 wait
            // 1, 2, 4, 8, 8 and 8 seconds; the counter rises before the task is posted and is not
            // reset here.
            if (!manager.running) return
            val entry = manager.sessions[id] ?: return
            val player = entry.player
            if (!player.playWhenReady) return
            val mediaItem = player.currentMediaItem
            val attempts = entry.liveRecoverAttempts
            if (attempts >= 6) return
            val delayMs = 1000L shl attempts.coerceAtMost(3)
            entry.liveRecoverAttempts++
            manager.mainHandler.postDelayed(MediaItemRunnable(manager, id, mediaItem, 1), delayMs)
        }

        /**
         * Uses "title (language)", then the title alone, then the language, then the MIME type,
         * then "Track"; blank values and the code "und" count as missing, so label "Director" with
         * language "en" gives "Director (en)".
         */
        private fun trackLabel(format: Format): String {
            val lang = format.language.takeIf { !it.isNullOrBlank() && it != "und" }
            val title = format.label.takeIf { !it.isNullOrBlank() }
            return when {
                title != null && lang != null -> "$title ($lang)"
                title != null -> title
                lang != null -> lang
                else -> format.sampleMimeType ?: "Track"
            }
        }

        /** A finite timeline of at least a minute with more than ten seconds left. */
        fun isSeekableVod(player: c0_2): Boolean {
            // Example: duration 120,000 ms at position 115,000 fails because 115,000 is not below
            // 110,000; an unset duration or one under 60,000 ms always fails.
            val dur = player.duration
            return dur != C.TIME_UNSET && dur >= 60_000 && player.currentPosition < dur - 10_000
        }

        /**
         * Clears the attempt count and the recorded position and bumps the token, so a token
         * captured by an earlier scheduled recovery no longer equals the current one.
         */
        @JvmStatic fun resetRecovery(entry: PlayerEntry) {
            entry.vodRecoverAttempts = 0
            entry.vodRecoverFromMs = -1L
            entry.vodRecoverToken++
        }

        @JvmStatic fun seekAndResume(player: c0_2, positionMs: Long) {
            // Exceptions from any of these calls are logged and swallowed rather than passed to
            // the caller.
            try {
                // Seek to the restore point, re-prepare if idle, then resume.
                player.n(5, positionMs)
                if (player.playbackState == Player.STATE_IDLE) player.prepare()
                player.playWhenReady = true
            } catch (e: Exception) {
                Log.w("GlazeExo", "vod restart failed: ${e.message}")
            }
        }

        /** Resumes after a playback error. A stopped VOD restarts a few seconds
         *  before the furthest known position; anything else just resumes. */
        @JvmStatic fun resumeAfterError(entry: PlayerEntry) {
            val player = entry.player
            // A plain resume is chosen for live sessions, when no media item is loaded, and in
            // every state except idle or an ended stream that isSeekableVod still accepts.
            if (entry.isLive || player.currentMediaItem == null ||
                (player.playbackState != Player.STATE_IDLE &&
                    !(player.playbackState == Player.STATE_ENDED && isSeekableVod(player)))
            ) {
                player.playWhenReady = true
                return
            }
            // Restarts from the further of the current position and the furthest position
            // recoverVod recorded, minus 3 s and floored at 0: position 50,000 with a record of
            // 62,000 restarts at 59,000, while position 1,000 with no record (-1) gives -2,000 and
            // so restarts at 0.
            val pos = maxOf(player.currentPosition, entry.vodRecoverFromMs)
            // The reset runs before the restart so the attempt count and token start fresh for it.
            resetRecovery(entry)
            seekAndResume(player, (pos - 3_000L).coerceAtLeast(0L))
        }

        fun recoverVod(manager: ExoPlayerManager, id: String, reason: String) {
            // Does nothing for unknown, live or paused sessions.
            val entry = manager.sessions[id] ?: return
            if (entry.isLive) return
            val player = entry.player
            if (!player.playWhenReady) return
            val pos = player.currentPosition.coerceAtLeast(0L)
            // vodRecoverFromMs keeps the largest position seen across attempts; -1 means nothing
            // is recorded yet, so the first call always stores the current position.
            entry.vodRecoverFromMs =
                if (entry.vodRecoverFromMs < 0 || pos > entry.vodRecoverFromMs) pos
                else entry.vodRecoverFromMs
            val attempt = entry.vodRecoverAttempts
            // Once all eight delays are used, the recovery state is reset and a "gaveUp" event is
            // sent instead of another retry.
            if (attempt >= VOD_RECOVERY_DELAYS_MS.size) {
                Log.w("GlazeExo", "vod recovery gave up ($reason) at ${entry.vodRecoverFromMs}ms")
                resetRecovery(entry)
                manager.sendEvent(id, mapOf("type" to "vodRecovery", "state" to "gaveUp"))
                return
            }
            // The "recovering" event goes out only at the start of a run, not on each retry.
            if (attempt == 0) {
                manager.sendEvent(id, mapOf("type" to "vodRecovery", "state" to "recovering"))
            }
            entry.vodRecoverAttempts = attempt + 1
            // Bumping the token before capturing it means a newer call, or resetRecovery, leaves
            // tasks scheduled earlier holding a stale token.
            entry.vodRecoverToken++
            val token = entry.vodRecoverToken
            val mediaItem = player.currentMediaItem
            // The attempt index picks the wait: the first retry waits 1,000 ms, the fifth 15,000
            // ms.
            val delayMs = VOD_RECOVERY_DELAYS_MS[attempt]
            Log.i("GlazeExo", "vod recovery #${attempt + 1} in ${delayMs}ms ($reason)" +
                " pos=${pos}ms")
            manager.mainHandler.postDelayed(NetworkTaskRunnable(token, 0, manager, id, mediaItem), delayMs)
        }
    }

    /**
     * Held weakly so the manager does not keep the activity alive; the display-mode methods return
     * early once it is cleared.
     */
    var activityRef: WeakReference<Activity>? = null
    var polling = false

    /**
     * Volatile so the false written by releaseAll is visible to any other thread that reads it.
     */
    @Volatile var running = true

    val lowRamLazy = lazy(DeviceCapabilityCheck(this, 0))
    val afrSupportedLazy = lazy(DeviceCapabilityCheck(this, 1))
    /**
     * Keyed by view id; PlayerPlatformView reads it to bind and unbind its view.
     */
    @JvmField val sessions = ConcurrentHashMap<String, PlayerEntry>()
    val mainHandler = Handler(Looper.getMainLooper())
    val pollIntervalMs = 1000L
    val pollRunnable = ManagerRunnable(this, 0)
    val recoveryDelaysMs = VOD_RECOVERY_DELAYS_MS
    val passthroughMimes = AUDIO_PASSTHROUGH_MIMES

    // Picks the mode at the current resolution whose refresh rate is the
    // smallest whole multiple of the video frame rate.
    fun applyDisplayMode(entry: PlayerEntry) {
        // Runs only when the session enables it, the device supports it, an activity is held, and
        // the video reports a positive frame rate.
        if (!entry.afrEnabled || !isAfrSupported()) return
        val activity = activityRef?.get() ?: return
        val player = entry.player
        player.verifyApplicationThread()
        val format = player.videoFormat ?: return
        val frameRate = format.frameRate
        if (frameRate <= 0f) return
        val display = activity.window.decorView.display ?: return
        val current = display.mode
        var best: Display.Mode? = null
        var bestRatio = Float.MAX_VALUE
        // Only modes at the current physical resolution count. A mode qualifies when its refresh
        // rate divided by the frame rate lies within 0.02 of a whole number of at least 1, and the
        // smallest such ratio wins: for 24 fps with 48, 60 and 120 Hz modes, 60/24 = 2.5 is
        // rejected, 120/24 = 5 qualifies, and 48/24 = 2 qualifies and wins.
        for (mode in display.supportedModes) {
            if (mode.physicalWidth == current.physicalWidth &&
                mode.physicalHeight == current.physicalHeight
            ) {
                val ratio = mode.refreshRate / frameRate
                val rounded = Math.rint(ratio.toDouble()).toFloat()
                if (!(rounded < 1f) && !(abs(ratio - rounded) > 0.02f) && ratio < bestRatio) {
                    best = mode
                    bestRatio = ratio
                }
            }
        }
        // The window attributes are written back only when the chosen mode differs from both the
        // current mode and the already preferred one.
        if (best != null && best.modeId != current.modeId) {
            val attributes = activity.window.attributes
            if (attributes.preferredDisplayModeId != best.modeId) {
                attributes.preferredDisplayModeId = best.modeId
                activity.window.attributes = attributes
            }
        }
    }

    fun setEventSink(id: String, sink: PlayerEventSink?) {
        // The sink is stored only if the session exists. A new sink gets the track and state
        // snapshot again, plus the first-frame event replayed if it already happened, or else
        // checked now; a null sink just detaches.
        val entry = sessions[id]
        if (entry != null) {
            entry.eventSink = sink
        }
        if (sink != null) {
            emitTracks(id)
            val current = sessions[id]
            if (current != null && current.firstFrameRendered) {
                sendEvent(id, mapOf("type" to "firstFrame"))
                return
            }
            checkFirstFrame(id)
        }
    }

    fun buildState(id: String): Map<String, Any?> {
        // Returns an empty map for an unknown id. An unset duration becomes 0, position is clamped
        // at 0, and buffered is never below position; volume is scaled by 100, so 0.5 becomes
        // 50.0.
        val entry = sessions[id] ?: return emptyMap()
        val player = entry.player
        val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
        val position = player.currentPosition.coerceAtLeast(0L)
        val buffered = player.bufferedPosition.coerceAtLeast(position)
        val playing = player.isPlaying
        val buffering = player.playbackState == Player.STATE_BUFFERING
        player.verifyApplicationThread()
        val volume = player.volume * 100.0
        player.verifyApplicationThread()
        val rate = player.playbackInfo.playbackParameters.speed.toDouble()
        return mapOf(
            "type" to "state",
            "playing" to playing,
            "buffering" to buffering,
            "positionMs" to position,
            "durationMs" to duration,
            "bufferedMs" to buffered,
            "volume" to volume,
            "rate" to rate,
        )
    }

    fun resetDisplayMode() {
        val activity = activityRef?.get() ?: return
        val attributes = activity.window.attributes
        // 0 is the Android value for no preferred display mode; the attributes object has to be
        // assigned back for the window to apply it.
        if (attributes.preferredDisplayModeId != 0) {
            attributes.preferredDisplayModeId = 0
            activity.window.attributes = attributes
        }
    }

    fun sendEvent(id: String, event: Map<String, Any?>) {
        // Drops the event silently when the session or its sink is missing; otherwise delivery is
        // posted to the main looper, so the sink is called later and in posting order.
        val entry = sessions[id] ?: return
        val sink = entry.eventSink ?: return
        mainHandler.post(MultiTaskRunnable(sink, 0, event))
    }

    fun emitTracks(id: String) {
        // The event starts as the buildState snapshot and gains the track lists and the selected
        // tracks.
        val event = buildState(id).toMutableMap()
        val entry = sessions[id] ?: return
        val player = entry.player

        // Each track id is "group:track", and a zero or negative width, height or bitrate becomes
        // null.
        fun describe(format: Format, groupIndex: Int, trackIndex: Int): Map<String, Any?> = mapOf(
            "id" to "$groupIndex:$trackIndex",
            "groupIndex" to groupIndex,
            "trackIndex" to trackIndex,
            "title" to trackLabel(format),
            "language" to (format.language ?: ""),
            "codec" to (format.sampleMimeType ?: ""),
            "width" to format.width.takeIf { it > 0 },
            "height" to format.height.takeIf { it > 0 },
            "bitrate" to format.bitrate.takeIf { it > 0 },
        )

        // Track types: 1 audio, 2 video, 3 text.
        val audio = ArrayList<Map<String, Any?>>()
        val subtitle = ArrayList<Map<String, Any?>>()
        val video = ArrayList<Map<String, Any?>>()
        // groupIndex counts every group, including the unsupported ones that are skipped, so ids
        // keep each group's position in currentTracks; tracks of other types are left out.
        var groupIndex = 0
        for (group in player.currentTracks.groups) {
            val trackGroup = group.group
            if (group.isSupported) {
                for (trackIndex in 0 until group.length) {
                    val info = describe(trackGroup.formats[trackIndex], groupIndex, trackIndex)
                    when (trackGroup.type) {
                        1 -> audio.add(info)
                        2 -> video.add(info)
                        3 -> subtitle.add(info)
                    }
                }
            }
            groupIndex++
        }
        event["tracks"] = mapOf("audio" to audio, "subtitle" to subtitle, "video" to video)

        var activeAudio: Map<String, Any?>? = null
        var activeSubtitle: Map<String, Any?>? = null
        var activeVideo: Map<String, Any?>? = null
        groupIndex = 0
        // A second pass records the selected track of each type. If several are selected for one
        // type, the last in group order is kept, and a type with none stays null.
        for (group in player.currentTracks.groups) {
            val trackGroup = group.group
            if (group.isSupported) {
                for (trackIndex in 0 until group.length) {
                    if (group.trackSelected[trackIndex]) {
                        val info = describe(trackGroup.formats[trackIndex], groupIndex, trackIndex)
                        when (trackGroup.type) {
                            1 -> activeAudio = info
                            2 -> activeVideo = info
                            3 -> activeSubtitle = info
                        }
                    }
                }
            }
            groupIndex++
        }
        event["activeTracks"] = mapOf(
            "audio" to activeAudio,
            "subtitle" to activeSubtitle,
            "video" to activeVideo,
        )
        sendEvent(id, event)
    }

    fun emitLevelingStatus(id: String) {
        val entry = sessions[id] ?: return
        val leveling = entry.leveling
        val player = entry.player
        // Leveling counts as recently active if it was updated within the last 1,500 ms.
        val recentlyActive = SystemClock.elapsedRealtime() - leveling.lastUpdateTime < 1500L
        player.verifyApplicationThread()
        val mime = player.audioFormat?.sampleMimeType
        // Order settles overlaps: mode 0 reports "off" even during passthrough, and "active" needs
        // both a recent update and a positive pendingType before passthrough is considered.
        val state = when {
            leveling.mode == 0 -> "off"
            recentlyActive && leveling.pendingType > 0 -> "active"
            entry.passthroughAllowed && mime in passthroughMimes -> "passthrough"
            !player.isPlaying -> "idle"
            else -> "waiting"
        }
        sendEvent(id, mapOf(
            "type" to "levelingStatus",
            "level" to leveling.mode,
            "state" to state,
            "gainDb" to leveling.gainDb.toDouble(),
            "channels" to leveling.pendingType,
        ))
    }

    // Without an active UI only changes and position jumps are sent; with one,
    // the full state is also sent at least every 450 ms.
    fun emitState(id: String, force: Boolean) {
        val entry = sessions[id] ?: return
        val player = entry.player
        val now = System.currentTimeMillis()
        val playing = player.isPlaying
        val buffering = player.playbackState == Player.STATE_BUFFERING
        val position = player.currentPosition.coerceAtLeast(0L)
        val changed = playing != entry.lastEmittedPlaying || buffering != entry.lastEmittedBuffering
        // Both paths treat a move of 900 ms or more since the last sent position as a jump. This
        // path sends a smaller map without volume and rate, and it does not refresh
        // lastStateEmitMs.
        if (!entry.uiActive) {
            val jumped = abs(position - entry.lastEmittedPositionMs) >= 900L
            if (changed || jumped) {
                entry.lastEmittedPlaying = playing
                entry.lastEmittedBuffering = buffering
                entry.lastEmittedPositionMs = position
                val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
                val buffered = player.bufferedPosition.coerceAtLeast(position)
                sendEvent(id, mapOf(
                    "type" to "state",
                    "playing" to playing,
                    "buffering" to buffering,
                    "positionMs" to position,
                    "durationMs" to duration,
                    "bufferedMs" to buffered,
                ))
            }
        } else {
            val jumped = abs(position - entry.lastEmittedPositionMs) >= 900L
            // force always sends; otherwise, once 450 ms pass without any change, the next call
            // still sends the full buildState snapshot.
            if (force || changed || jumped || now - entry.lastStateEmitMs >= 450L) {
                entry.lastStateEmitMs = now
                entry.lastEmittedPlaying = playing
                entry.lastEmittedBuffering = buffering
                entry.lastEmittedPositionMs = position
                sendEvent(id, buildState(id))
            }
        }
    }

    /**
     * The lazily computed value is cast to Boolean on each call.
     */
    fun isAfrSupported(): Boolean = afrSupportedLazy.value as Boolean

    fun checkFirstFrame(id: String) {
        val entry = sessions[id] ?: return
        // firstFrameRendered makes this fire once per session; a frame counts as shown when the
        // player is ready and either playing or past position 0.
        if (entry.firstFrameRendered) return
        val player = entry.player
        val ready = player.playbackState == Player.STATE_READY
        val advanced = player.currentPosition > 0L
        if (ready && (player.isPlaying || advanced)) {
            entry.firstFrameRendered = true
            sendEvent(id, mapOf("type" to "firstFrame"))
        }
    }

    fun releaseAll() {
        // running goes false first, so retryStall stops scheduling. The keys are copied before
        // removal, and each session leaves the map before its release is posted, so events sent
        // afterwards find no session.
        running = false
        for (id in sessions.keys.toList()) {
            val entry = sessions.remove(id) ?: continue
            mainHandler.post(ReleaseTask(entry, this))
        }
    }
}
