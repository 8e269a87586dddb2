// Stand-in for media3's PlayerView: a plain view that keeps the image the player outputs to it.
package androidx.media3.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout

open class PlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var imageOutput: Bitmap? = null

    companion object {
        /** The image output's callback. */
        fun a(view: PlayerView?, bitmap: Bitmap?) {
            view!!.imageOutput = bitmap
        }
    }
}
