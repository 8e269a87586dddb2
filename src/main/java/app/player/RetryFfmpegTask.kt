package app.player

import g6.c0_2

/**
 * Re-prepares a session after its video renderer failed. The failed MIME type is already in the
 * session's ffmpegVideoMimes, which its codec selector leaves to the FFmpeg renderer; playback
 * resumes where it stopped.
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
