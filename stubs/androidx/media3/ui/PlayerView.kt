// Stand-in for media3's PlayerView: holds the player, the resize mode and the image the player
// outputs to it; shows nothing.
package androidx.media3.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

open class PlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: g6.c0_2? = null
    var resizeMode = 0
    var imageOutput: Bitmap? = null
    val videoSurfaceView: View? = SurfaceView(context).also { addView(it) }
    val subtitleView: View? = View(context).also { addView(it) }

    companion object {
        /** The image output's callback. */
        fun a(view: PlayerView?, bitmap: Bitmap?) {
            view!!.imageOutput = bitmap
        }
    }
}
