// Stand-in for kotlinx-coroutines-android's Dispatchers.Main.
package dispatching

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Here immediate always posts, while kotlinx-coroutines' immediate runs a block inline when
 * already on the main thread.
 */
object MainDispatcherHolder {
    @JvmField val dispatcher = MainDispatcher()

    class MainDispatcher : CoroutineDispatcher() {
        val immediate: CoroutineDispatcher get() = this

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
