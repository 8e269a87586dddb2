package app.player

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** One live stall retry: a live session still on [mediaItem] and wanting to play goes back to the live edge. */
class MediaItemRunnable(
    val manager: ExoPlayerManager,
    val id: String,
    val mediaItem: MediaItem?,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (!manager.running) return
        val player = manager.sessions[id]?.player ?: return
        if (!player.playWhenReady || player.currentMediaItem != mediaItem) return
        player.m(player.currentMediaItemIndex, C.TIME_UNSET, false)
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
    }
}
