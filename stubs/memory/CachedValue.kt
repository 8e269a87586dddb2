// Stand-in for Coil's MemoryCache.Value.
package memory

import android.graphics.Bitmap

class CachedValue(@JvmField val bitmap: Bitmap, extras: Map<*, *>)
