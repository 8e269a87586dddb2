// Stand-in for Coil's strong-cache LruCache: sized by entry bytes; evicted bitmaps go to the weak cache.
package memory

import app.camera.holder.MultiTypeHolder
import recycler.BoundedCache
import weak.WeakCache

class StrongLruCache(maxSize: Int, private val holder: MultiTypeHolder) : BoundedCache(maxSize) {
    override fun sizeOf(key: Any?, value: Any?) = (value as SizedEntry).size

    override fun entryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {
        val entry = oldValue as SizedEntry
        (holder.primary as WeakCache).set(key as CacheKey, entry.bitmap, entry.extras, entry.size)
    }
}
