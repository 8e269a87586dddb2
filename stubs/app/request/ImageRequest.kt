// Stand-in for Coil's ImageRequest.
package app.request

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import app.size.Scale
import app.size.SizeResolver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import output.ImageTarget
import request.RequestDefaults
import transition.TransitionFactory

data class ImageRequest(
    @JvmField val context: Context?,
    @JvmField val data: Any?,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val sizeResolver: SizeResolver,
    @JvmField val target: ImageTarget? = null,
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO,
    @JvmField val transitionFactory: TransitionFactory = TransitionFactory.NONE,
    @JvmField val defaults: RequestDefaults? = null,
    @JvmField val resolvedValue: Any? = null,
    @JvmField val transformations: List<Any?> = emptyList(),
    @JvmField val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    @JvmField val allowHardware: Boolean = true,
    @JvmField val allowRgb565: Boolean = false,
    @JvmField val allowInexactSize: Boolean = false,
    @JvmField val premultipliedAlpha: Boolean = true,
    @JvmField val scale: Scale = Scale.FIT,
    @JvmField val diskCacheKey: String? = null,
    @JvmField val headers: Any? = null,
    @JvmField val parameters: Any? = null,
    @JvmField val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
) {
    /**
     * Only defaults and resolvedValue can be changed here; build copies every other field from the
     * wrapped request, whereas Coil's builder can set any of them.
     */
    class Builder(private val request: ImageRequest) {
        var defaults = request.defaults
        var resolvedValue = request.resolvedValue

        fun build() = request.copy(defaults = defaults, resolvedValue = resolvedValue)
    }

    companion object {
        @JvmStatic fun newBuilder(request: ImageRequest) = Builder(request)
    }
}
