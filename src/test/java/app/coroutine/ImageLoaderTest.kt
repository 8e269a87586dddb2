/*
 * Builds ImageLoader instances from a list of interceptors (every other component list is empty
 * and every lazy dependency yields null), then drives requests through execute and through
 * LoadContinuation. A hand-made lifecycle that is always RESUMED records its observers, and a
 * target records each delivered drawable in order. Together these show where the result lands,
 * which default drawable is chosen on failure, whether observers are cleaned up, and how the
 * continuation waits for STARTED before delivering.
 */
package app.coroutine

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.request.ErrorResult
import app.request.ImageRequest
import app.size.Size
import engine.Interceptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import output.ImageTarget
import request.NullData
import request.RequestDefaults
import request.SuccessResult
import support.LoaderOptions

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    private val context = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * currentState is fixed at RESUMED, so requests never wait; observers are kept only so a test
     * can check that they are removed.
     */
    private val lifecycle = object : Lifecycle() {
        val observers = ArrayList<LifecycleObserver>()
        override val currentState = State.RESUMED
        override fun addObserver(observer: LifecycleObserver) { observers.add(observer) }
        override fun removeObserver(observer: LifecycleObserver) { observers.remove(observer) }
    }
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private val delivered = ArrayList<Any?>()
    private val target = object : ImageTarget {
        override fun onSuccess(result: Drawable) { delivered.add(result) }
        override fun onError(error: Drawable?) { delivered.add(error) }
    }

    private fun loader(vararg interceptors: Interceptor, defaults: RequestDefaults = RequestDefaults()): ImageLoader {
        // One null-yielding lazy fills all three lazy slots of the loader.
        val lazy = lazy<Any?> { null }
        // The interceptors go into the first of the five lists; the others stay empty.
        val base = ListGroup(interceptors.toList(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        return ImageLoader(context, defaults, lazy, lazy, lazy, base, LoaderOptions())
    }

    /**
     * Every request resolves its size to 1x1 and delivers to the recording target.
     */
    private fun request(data: Any?) = ImageRequest(context, data, lifecycle, { Size(1, 1) }, target)

    @Test
    fun aFailureInTheLoadersScopeGoesToItsHandler() {
        val scope = loader().scope
        // The scope's CoroutineExceptionHandler slot holds a HandlerJob, so an uncaught failure
        // goes to it instead of crashing the test, and the failed job ends cancelled.
        assertTrue(scope.coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler] is HandlerJob)
        val job = scope.launch { throw IllegalStateException("boom") }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(job.isCancelled)
    }

    @Test
    fun executeRunsInterceptorsThenEngineAndDeliversToTarget() {
        val drawable = ColorDrawable(0)
        val seen = ArrayList<Any?>()
        val swap = object : Interceptor {
            override suspend fun intercept(chain: ga.k_2): Any? {
                seen.add(chain.request.data)
                // The interceptor sees the original "input" data and passes on a copy holding the
                // drawable, which comes back as the SuccessResult's drawable.
                return chain.proceed(chain.request.copy(data = drawable))
            }
        }
        val result = runBlocking { loader(swap).execute(request("input"), 1) }
        assertEquals(listOf<Any?>("input"), seen)
        assertSame(drawable, (result as SuccessResult).drawable)
        assertEquals(listOf<Any?>(drawable), delivered)
        // Any observer added to the lifecycle during execute has been removed by the time it
        // returns.
        assertTrue(lifecycle.observers.isEmpty())
    }

    @Test
    fun missingDataBecomesErrorResultAtTarget() {
        val fallback = ColorDrawable(1)
        val defaults = RequestDefaults(ColorDrawable(2), fallback)
        // NullData produces an ErrorResult with NullRequestDataException whose drawable is the
        // second RequestDefaults argument; a throwing interceptor instead yields the first
        // argument, defaults.error.
        val result = runBlocking { loader(defaults = defaults).execute(request(NullData.INSTANCE), 1) }
        assertTrue((result as ErrorResult).throwable is app.request.NullRequestDataException)
        assertSame(fallback, result.drawable)
        assertEquals(listOf<Any?>(fallback), delivered)
        val failed = runBlocking { loader(object : Interceptor {
            override suspend fun intercept(chain: ga.k_2): Any? = error("boom")
        }, defaults = defaults).execute(request("x"), 1) }
        assertSame(defaults.error, (failed as ErrorResult).drawable)
    }

    @Test
    fun loadContinuationWaitsForStartedThenDeliversOnce() {
        val waiting = object : Lifecycle() {
            val observers = ArrayList<LifecycleObserver>()
            // A mutable state that starts at CREATED, so the load cannot proceed until the test
            // moves it to STARTED.
            override var currentState = State.CREATED
            override fun addObserver(observer: LifecycleObserver) { observers.add(observer) }
            override fun removeObserver(observer: LifecycleObserver) { observers.remove(observer) }
        }
        val owner = object : LifecycleOwner { override val lifecycle = waiting }
        val drawable = ColorDrawable(0)
        var outcome: Any? = null
        // The caller's completion stores the resumed value in outcome; invokeSuspend passes the
        // result straight through.
        val caller = object : mh.c_2(Continuation<Any?>(Job()) { outcome = it.getOrNull() }) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
        val resumed = LoadContinuation(loader(), caller)
        resumed.request = ImageRequest(context, drawable, waiting, { Size(1, 1) }, target, EmptyCoroutineContext)
        // While the lifecycle is only CREATED, the first step suspends and nothing reaches the
        // target.
        assertSame(COROUTINE_SUSPENDED, resumed.invokeSuspend(Unit))
        assertTrue(delivered.isEmpty())
        waiting.currentState = Lifecycle.State.STARTED
        // This lifecycle does not dispatch events itself, so ON_START is sent to each registered
        // LifecycleEventObserver by hand; delivery then happens exactly once, and the caller
        // resumes with the SuccessResult.
        waiting.observers.filterIsInstance<LifecycleEventObserver>().forEach { it.onStateChanged(owner, Lifecycle.Event.ON_START) }
        assertEquals(listOf<Any?>(drawable), delivered)
        assertSame(drawable, (outcome as SuccessResult).drawable)
    }
}
