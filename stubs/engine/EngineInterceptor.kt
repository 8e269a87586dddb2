// Stand-in for Coil's EngineInterceptor (fetch and decode).
package engine

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.coroutine.ImageLoader
import app.dispatch.TaggedDispatcher
import request.SuccessResult

// Only in-memory data is served here: a Drawable as is, a Bitmap wrapped; anything else is an error result.
class EngineInterceptor(loader: ImageLoader, requestService: TaggedDispatcher) : Interceptor {
    override suspend fun intercept(chain: ga.k_2): Any? {
        val request = chain.request
        return when (val data = request.data) {
            is Drawable -> SuccessResult(data, request)
            is Bitmap -> SuccessResult(BitmapDrawable(request.context?.resources, data), request)
            else -> TaggedDispatcher.failedResult(request, IllegalStateException("Unable to fetch data: " + data))
        }
    }
}
