// Stand-in for Coil's Bitmap.allocationByteCountCompat.
package metadata

import android.graphics.Bitmap

object BitmapMetadata {
    fun extract(bitmap: Bitmap?): Int = bitmap?.allocationByteCount ?: 0
}
