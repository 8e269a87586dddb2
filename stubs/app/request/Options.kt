// Stand-in for Coil's Options.
package app.request

import android.content.Context
import android.graphics.Bitmap
import app.size.Scale
import app.size.Size

/**
 * Unlike Coil's Options, context may be null here, and there is no colour space or tags field.
 */
class Options(
    @JvmField val context: Context?, @JvmField val config: Bitmap.Config, @JvmField val size: Size, @JvmField val scale: Scale,
    @JvmField val allowInexactSize: Boolean, @JvmField val allowRgb565: Boolean, @JvmField val premultipliedAlpha: Boolean,
    @JvmField val diskCacheKey: String?, @JvmField val headers: Any?, @JvmField val parameters: Any?,
    @JvmField val memoryCachePolicy: CachePolicy, @JvmField val diskCachePolicy: CachePolicy, @JvmField val networkCachePolicy: CachePolicy,
)
