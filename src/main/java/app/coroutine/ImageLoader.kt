/*
 * Builds an image loader that registers its mappers, keyers, fetchers and decoders once in init,
 * then runs each request through execute. The constructor hands one callbacks object to both the
 * TaggedDispatcher and the context, and builds components from the builder's lists. observers
 * combines an EngineInterceptor with the same interceptors. execute fills in defaults, may wait on
 * the request lifecycle, resolves a size, runs the work on the request's dispatcher and gives the
 * outcome to the target, either directly or through a transition. Throwables other than
 * cancellation become an ErrorResult sent through onError, which follows the same target rules as
 * the success path.
 */
package app.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.dispatch.TaggedDispatcher
import collections.CollectionUtils
import coroutine.CoroutineUtils
import decoding.DecoderFactory
import decoding.DecoderSetting
import dispatching.MainDispatcherHolder
import engine.EngineInterceptor
import fetching.NetworkFetcherFactory
import fetching.SourceFetcherFactory
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import keying.CacheKeyer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import mapping.InputMapper
import output.ImageTarget
import app.request.ErrorResult
import request.LifecycleJobObserver
import app.request.NullRequestDataException as MissingDataException
import request.NullData
import app.request.ImageRequest as Request
import request.RequestDefaults
import request.RequestResult
import request.SuccessResult
import support.LoaderOptions
import app.imaging.SystemCallbacks as ComponentCallbacksHandler
import target.TransitionTarget
import transition.NoTransition
import util.LifecycleUtils
import util.ListUtils
import web.WebAddress

class ImageLoader(
    context: Context,
    val defaults: RequestDefaults,
    val currentState: Lazy<*>,
    dataFetcherFactory: Lazy<*>,
    callFactory: Lazy<*>,
    baseComponents: ListGroup,
    config: LoaderOptions
) : ImageLoaderApi {
    /**
     * The scope pairs a fresh job with the main dispatcher's immediate variant and sends uncaught
     * failures to HandlerJob instead of a caller.
     */
    val scope = CoroutineScope(
        SupervisorJob().plus(MainDispatcherHolder.dispatcher.immediate)
            .plus(HandlerJob(this))
    )
    val requestTracker: TaggedDispatcher
    val components: ListGroup
    val observers: ArrayList<*>

    init {
        val callbacks = ComponentCallbacksHandler(this, context)
        this.requestTracker = TaggedDispatcher(this, callbacks)

        val builder = ListGroupBuilder(baseComponents)

        // Add mappers
        builder.addMapper(InputMapper(2), WebAddress::class.java)
        builder.addMapper(InputMapper(5), String::class.java)
        // Uri gets two mappers here and, below, one keyer and four fetchers; each entry pairs a
        // component with the input class it is registered for.
        builder.addMapper(InputMapper(1), Uri::class.java)
        builder.addMapper(InputMapper(4), Uri::class.java)
        builder.addMapper(InputMapper(3), Int::class.javaObjectType)
        builder.addMapper(InputMapper(0), ByteArray::class.java)

        // Add keyers
        builder.keyers.add(Pair(CacheKeyer(1), Uri::class.java))
        builder.keyers.add(Pair(CacheKeyer(0), File::class.java))

        // Add fetchers
        builder.addFetcher(NetworkFetcherFactory(callFactory, dataFetcherFactory), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(5), File::class.java)
        builder.addFetcher(SourceFetcherFactory(0), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(3), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(6), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(SourceFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(SourceFetcherFactory(2), ByteBuffer::class.java)

        // Add decoders
        builder.decoders.add(DecoderFactory(config.decoderSetting as DecoderSetting))

        // Freeze the registered components
        val interceptors = ListUtils.copyOf(builder.interceptors)
        // components is built from the builder's lists as passed through ListUtils.copyOf; the
        // interceptors list made here is also the one combined into observers.
        this.components = ListGroup(
            interceptors,
            ListUtils.copyOf(builder.mappers),
            ListUtils.copyOf(builder.keyers),
            ListUtils.copyOf(builder.fetchers),
            ListUtils.copyOf(builder.decoders)
        )

        this.observers = CollectionUtils.append(EngineInterceptor(this, requestTracker), interceptors)

        AtomicBoolean(false)
        // Registration runs last, after requestTracker and components are assigned, so callbacks
        // arriving from the context meet a fully built loader.
        context.registerComponentCallbacks(callbacks)
    }

    /**
     * A type of 0 makes the call wait until the request lifecycle is started; other values skip
     * that wait. The returned result has already been delivered to the target.
     */
    suspend fun execute(request: Request, type: Int): RequestResult {
        val coroutine = coroutineContext
        val lifecycle = coroutine.job
        // Ties the request lifecycle to the calling coroutine's job; it is added once the data
        // check passes and removed in finally on every path.
        val listener = LifecycleJobObserver(request.lifecycle, lifecycle)
        // The rebuilt request carries this loader's defaults and a cleared resolvedValue;
        // everything below reads initialRequest, not the caller's request.
        val initialRequest = Request.newBuilder(request).apply {
            defaults = this@ImageLoader.defaults
            resolvedValue = null
        }.build()
        val eventListener = RequestListener.NONE

        val result = try {
            // This is an identity check against the NullData singleton. The exception thrown here
            // lands in the catch below and comes back as an ErrorResult instead of escaping.
            if (initialRequest.data === NullData.INSTANCE) {
                throw MissingDataException("The request's data is null.")
            }

            request.lifecycle.addObserver(listener)
            if (type == 0) LifecycleUtils.awaitStarted(initialRequest.lifecycle)

            // Reading the Lazy's value forces its initialization before loading starts; the value
            // itself is discarded.
            currentState.value
            initialRequest.target?.onLoadStart(null)

            val size = initialRequest.sizeResolver.resolve()
            val outcome = CoroutineUtils.runOn(
                initialRequest.dispatcher,
                SuspendBlock(initialRequest, this, size, eventListener, null, null, 0)
            ) as RequestResult

            when (outcome) {
                is SuccessResult -> {
                    val target = initialRequest.target
                    val resultRequest = outcome.request
                    // A TransitionTarget gets a transition from the result request's factory, and
                    // only NoTransition falls back to a direct onSuccess. Any other target gets
                    // onSuccess directly, and a null target is skipped.
                    if (target is TransitionTarget) {
                        val transition = resultRequest.transitionFactory.create(target, outcome)
                        if (transition !is NoTransition) {
                            transition.run()
                        } else target.onSuccess(outcome.drawable)
                    } else target?.onSuccess(outcome.drawable)
                }
                is ErrorResult -> onError(outcome, initialRequest.target, eventListener)
            }
            outcome
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine cancels rather than having the target
            // shown an error.
            if (e is CancellationException) throw e
            val error = TaggedDispatcher.failedResult(initialRequest, e)
            onError(error, initialRequest.target, eventListener)
            error
        } finally {
            listener.lifecycle.removeObserver(listener)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun onError(result: ErrorResult, target: ImageTarget?, eventListener: RequestListener) {
            val resultRequest = result.request
            if (target is TransitionTarget) {
                val transition = resultRequest.transitionFactory.create(target, result)
                if (transition !is NoTransition) {
                    transition.run()
                } else target.onError(result.drawable)
            } else target?.onError(result.drawable)
        }
    }
}
