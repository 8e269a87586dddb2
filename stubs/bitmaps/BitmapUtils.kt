// Stand-in for Coil's bitmap size helper.
package bitmaps

import android.graphics.Bitmap

object BitmapUtils {
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap) = bitmap.allocationByteCount
}
