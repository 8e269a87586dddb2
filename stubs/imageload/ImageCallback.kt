// Stand-in for Coil's StrongMemoryCache.
package imageload

import android.graphics.Bitmap

interface ImageCallback {
    fun resultFor(request: ImageRequest?): ImageResult?
    fun onBitmapLoaded(request: ImageRequest?, image: Bitmap?, extras: MutableMap<*, *>?)
    fun b()
    fun w(i: Int)
}
