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
        if (!player.G() || player.f() != mediaItem) return
        player.m(player.z(), C.TIME_UNSET, false)
        if (player.H() == 1) player.O()
    }
}
