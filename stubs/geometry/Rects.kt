// Stand-in for CameraX's rect-to-size helper.
package geometry

import android.graphics.Rect
import android.util.Size

object Rects {
    @JvmStatic
    fun toSize(rect: Rect) = Size(rect.width(), rect.height())
}
