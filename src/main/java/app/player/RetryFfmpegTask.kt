package app.player

import g6.c0_2

/**
 * Retries a session whose video renderer failed on a MIME type FFmpeg decodes (already added to
 * its ffmpegVideoMimes): a player with FFmpeg video first takes the session's place, opens the same
 * media item where playback stopped and takes over an attached view; the old player is released.
 */
class RetryFfmpegTask(
    val manager: ExoPlayerManager,
    val key: String,
    val player: c0_2,
    val kind: Int,
) : Runnable {
    override fun run() {
        val old = manager.sessions[key]
        if (!manager.running || old?.player !== player) return
        val uri = player.currentMediaItem?.localConfiguration?.uri ?: return
        val retry = PlayerChannel.newPlayer(manager, old.passthroughAllowed, old.leveling, true)
        PlayerChannel.register(manager, old.copy(player = retry, trackSelector = retry.trackSelector as t6.p_2))
        old.attachedView?.get()?.player = retry
        PlaylistPrepareTask(uri.toString(), old.isLive, retry, player.currentPosition.coerceAtLeast(0L), true).run()
        ReleaseTask(old, manager).run()
    }
}
