package app.player

import androidx.media3.common.C

/** One live stall retry: a live session still on [mediaItem] and wanting to play goes back to the live edge. */
class MediaItemRunnable(
    val manager: ExoPlayerManager,
    val id: String,
    val mediaItem: z5.w_2?,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (!manager.running) return
        val player = manager.sessions[id]?.player ?: return
        if (!player.playWhenReady || player.currentMediaItem != mediaItem) return
        player.m(player.currentMediaItemIndex, C.TIME_UNSET, false)
        if (player.playbackState == 1) player.prepare()
    }
}
