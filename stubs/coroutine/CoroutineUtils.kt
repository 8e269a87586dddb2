// Stand-in for kotlinx-coroutines' exception handling: the thread's uncaught-exception handler.
package coroutine

object CoroutineUtils {
    @JvmStatic
    fun handleException(e: Throwable, context: Any?) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
    }
}
