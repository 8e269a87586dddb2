/*
 * Turns player callbacks for one key into calls on ExoPlayerManager: cue, error and first-frame
 * events go out through sendEvent, and state or track changes re-emit state or tracks. Each
 * callback looks up the session entry again, so a removed entry skips the steps that need it.
 * Errors and live endings choose between a one-time FFmpeg retry, a live stall retry and VOD
 * recovery.
 */
package app.player

import android.util.Log

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import androidx.media3.exoplayer.ExoPlaybackException

import g6.c0_2

import z5.z0_2

/** JSON-clean per-player bridge callbacks; one listener owns one player key. */
class PlayerListener(
    val manager: ExoPlayerManager,
    val key: String,
    val player: c0_2,
) : Player.Listener {
    override fun onCues(cueGroup: b6.c_2) {
        // Each element's a is turned into a string and trimmed, and null or blank results are
        // dropped: [" Hi ", "  ", null] gives ["Hi"]. An empty list is still sent.
        val lines = cueGroup.a.mapNotNull { it.a?.toString()?.trim()?.takeIf(String::isNotEmpty) }
        manager.sendEvent(key, mapOf("type" to "subtitleCue", "lines" to lines))
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        manager.emitState(key, false)
        manager.checkFirstFrame(key)
    }

    override fun onVideoSizeChanged(videoSize: z0_2) {
        val entry = manager.sessions[key]
        // The ReleaseTask is posted to the main handler rather than run inside the callback, and
        // only when the entry exists with afrEnabled set.
        if (entry != null && entry.afrEnabled) manager.mainHandler.post(ReleaseTask(manager, entry))
    }

    override fun onPlayerError(error: PlaybackException) {
        val entry = manager.sessions[key]
        val renderer = error as? ExoPlaybackException

        // A non-FFmpeg video renderer failed on a video format FFmpeg supports: remember the
        // MIME type and retry once with FFmpeg; the set keeps a repeat failure from looping.
        if (entry != null && renderer != null) {
            val format = renderer.rendererFormat
            val rendererName = renderer.rendererName
            if (renderer.type == 1 && rendererName != "FfmpegVideoRenderer" && format != null) {
                val mime = format.sampleMimeType
                if (mime != null && media.MimeNames.isVideo(mime)
                    && mime !in entry.ffmpegVideoMimes && FfmpegLibrary.e(mime)
                ) {
                    // The MIME type is added before posting, so a second failure for the same type
                    // skips this block and reaches the error path.
                    entry.ffmpegVideoMimes.add(mime)
                    Log.w(
                        "GlazeExo",
                        "video renderer $rendererName failed (${renderer.errorCodeName}) for " +
                            "$mime ${format.codecs}; retrying with FFmpeg",
                    )
                    manager.mainHandler.post(RetryFfmpegTask(manager, key, entry.player, 2))
                    // Returning here sends no error event and starts no live or VOD recovery for
                    // this failure.
                    return
                }
            }
        }

        val kind = if (renderer != null && renderer.type == 1) "renderer" else "other"
        manager.sendEvent(key, mapOf("type" to "error", "message" to (error.message ?: "playback_error"),
            "code" to error.errorCodeName, "kind" to kind))
        if (manager.sessions[key]?.isLive == true) { ExoPlayerManager.retryStall(manager, key); return }
        // Live sessions never reach this test. VOD recovery runs only for codes 1000, 1001, 1003
        // and 2000 through 3999: 2001 recovers, while 4001 and 1002 only send the error event.
        if (error.errorCode in 2000..3999 || error.errorCode == 1000 || error.errorCode == 1001 || error.errorCode == 1003) ExoPlayerManager.recoverVod(manager, key, "error ${error.errorCodeName}")
    }

    override fun onTracksChanged(tracks: Tracks) = manager.emitTracks(key)

    override fun onIsPlayingChanged(isPlaying: Boolean) = manager.emitState(key, false)

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // Reaching the ready state resets the live retry budget.
            manager.sessions[key]?.liveRecoverAttempts = 0
        }
        // The == true and == false checks mean a missing entry matches neither ended branch;
        // emitState and checkFirstFrame still run after any recovery call.
        if (playbackState == Player.STATE_ENDED && manager.sessions[key]?.isLive == true && player.playWhenReady) ExoPlayerManager.retryStall(manager, key)
        if (playbackState == Player.STATE_ENDED && manager.sessions[key]?.isLive == false && player.playWhenReady && ExoPlayerManager.isSeekableVod(player)) ExoPlayerManager.recoverVod(manager, key, "ended")
        manager.emitState(key, false)
        manager.checkFirstFrame(key)
    }

    override fun onRenderedFirstFrame() {
        manager.sessions[key]?.firstFrameRendered = true
        manager.sendEvent(key, mapOf("type" to "firstFrame"))
    }
}
