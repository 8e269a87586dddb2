// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: completes its future.
package futuresupport

import h4.k_2
import java.util.concurrent.Executor

class Completer {
    @JvmField val future = k_2()
    val done: Boolean get() = future.isDone
    val value: Any? get() = future.value

    /** Adds a cancellation listener: it runs only if the future is cancelled. */
    fun a(listener: Runnable, executor: Executor) {
        future.a({ if (future.isCancelled) listener.run() }, executor)
    }

    fun set(value: Any?): Boolean = future.complete(value, null)

    fun setException(error: Throwable): Boolean = future.complete(null, error)
}
