// Stand-in for Coil's WeakMemoryCache.
package imaging

import android.graphics.Bitmap
import imageload.ImageRequest

interface BitmapHandler {
    fun handleBitmap(request: ImageRequest?, bitmap: Bitmap?, extras: MutableMap<*, *>?, size: Int)
}
