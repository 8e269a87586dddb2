// Stand-in for Coil's StrongMemoryCache.
package memory

import android.graphics.Bitmap

interface StrongCache {
    fun get(key: CacheKey): CachedValue?

    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>)

    fun trimMemory(level: Int)
}
