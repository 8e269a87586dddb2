// Stand-in for kotlinx-coroutines' exception handling (the thread's uncaught-exception handler),
// CoroutineScope(), SupervisorJob, job and withContext.
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

object CoroutineUtils {
    @JvmStatic
    fun handleException(e: Throwable, context: Any?) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
    }

    @JvmStatic fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic fun newJob(): CoroutineContext = SupervisorJob()

    @JvmStatic fun jobOf(context: CoroutineContext): Job = context.job

    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun runOn(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)
}
