// Stand-in for kotlinx-coroutines' cancellable continuation.
package coroutine

import kotlin.coroutines.Continuation

interface ContinuationHolder : Continuation<Any?> {
    fun deliver(value: ResultValue)

    fun cancel(cause: Throwable?): Boolean
}
