// Stand-in for kotlinx-coroutines' exception handling (the thread's uncaught-exception handler)
// and withContext.
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Ignores the context, whose CoroutineExceptionHandler kotlinx-coroutines would try first.
 */
object CoroutineUtils {
    @JvmStatic
    fun handleException(e: Throwable, context: Any?) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun runOn(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)
}
