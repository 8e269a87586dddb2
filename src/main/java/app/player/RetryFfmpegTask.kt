package app.player

import g6.c0_2

/**
 * Re-prepares a session whose video renderer failed on a MIME type FFmpeg decodes (already added
 * to its ffmpegVideoMimes), resuming where playback stopped.
 */
class RetryFfmpegTask(
    val manager: ExoPlayerManager,
    val key: String,
    val player: c0_2,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (!manager.running || manager.sessions[key]?.player !== player) return
        ExoPlayerManager.seekAndResume(player, player.A().coerceAtLeast(0L))
    }
}
