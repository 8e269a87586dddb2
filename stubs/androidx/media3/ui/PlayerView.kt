// Stand-in for media3's PlayerView: holds the player and resize mode, shows nothing.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

open class PlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var player: g6.c0_2? = null
    var resizeMode = 0
    val videoSurfaceView: View? = SurfaceView(context).also { addView(it) }
    val subtitleView: View? = View(context).also { addView(it) }
}
