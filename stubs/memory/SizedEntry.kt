// Stand-in for Coil's RealStrongMemoryCache.InternalValue.
package memory

import android.graphics.Bitmap

class SizedEntry(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>, @JvmField val size: Int)
