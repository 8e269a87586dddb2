// Stand-in for Coil's WeakMemoryCache.
package weak

import android.graphics.Bitmap
import memory.CacheKey

interface WeakCache {
    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}
