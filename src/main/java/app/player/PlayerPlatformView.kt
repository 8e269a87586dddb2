/*
 * Wraps an inflated PlayerView as a Flutter platform view for one session id, binding it to that
 * session's player when created and unbinding it on dispose.
 */
package app.player

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import androidx.media3.ui.PlayerView
import com.altetia.app.R
import io.flutter.plugin.platform.PlatformView
import java.lang.ref.WeakReference

class PlayerPlatformView(
    context: Context,
    private val viewId: String,
    private val manager: ExoPlayerManager,
): PlatformView {

    private val playerView: PlayerView

    init {
        val inflater = LayoutInflater.from(context)
        playerView = (inflater.inflate(R.layout.glaze_exo_player_view, null, false)
            as PlayerView)

        // The stock subtitle view stays hidden.
        playerView.subtitleView?.visibility = View.GONE

        // Keep the video surface as a media overlay.
        (playerView.videoSurfaceView as? SurfaceView)
            ?.setZOrderMediaOverlay(true)

        // With no session yet, the view shows no player; otherwise the session records this view
        // weakly and its resize mode is applied.
        val entry = manager.sessions[viewId]
        playerView.player = entry?.player
        if (entry != null) {
            entry.attachedView = WeakReference(playerView)
            playerView.resizeMode = entry.resizeMode
        }
    }

    override fun getView(): View = playerView

    override fun dispose() {
        val entry = manager.sessions[viewId]
        // The session's reference is cleared only while it still points at this view, so a newer
        // view for the same id stays attached.
        if (entry != null && entry.attachedView?.get() === playerView) {
            entry.attachedView = null
        }
        playerView.player = null
    }
}
