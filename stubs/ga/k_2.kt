// Stand-in for Coil's RealInterceptorChain (b = proceed).
package ga

import app.coroutine.RequestListener
import app.request.ImageRequest
import app.size.Size
import engine.Interceptor
import kotlin.coroutines.Continuation

class k_2(
    @JvmField val initialRequest: ImageRequest, @JvmField val interceptors: List<*>, @JvmField val index: Int,
    @JvmField val request: ImageRequest, @JvmField val size: Size, @JvmField val listener: RequestListener, @JvmField val cached: Boolean,
) {
    /**
     * Skips Coil's checks that each interceptor kept the request's target, lifecycle and size
     * resolver.
     */
    suspend fun proceed(request: ImageRequest): Any? =
        (interceptors[index] as Interceptor).intercept(k_2(initialRequest, interceptors, index + 1, request, size, listener, cached))

    @Suppress("UNCHECKED_CAST")
    fun b(request: ImageRequest, continuation: Continuation<Any?>): Any? {
        val step: suspend (ImageRequest) -> Any? = ::proceed
        return (step as (ImageRequest, Continuation<Any?>) -> Any?).invoke(request, continuation)
    }
}
