// Stand-in for kotlinx-coroutines' coroutineScope, launch and job.
package gi

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

object e0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(block: Any?, continuation: Continuation<Any?>): Any? {
        val scoped: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return (scoped as (Continuation<Any?>) -> Any?).invoke(continuation)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun x(scope: a0_2, context: CoroutineContext?, start: Any?, block: Any?, mask: Int): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic fun q(context: CoroutineContext): g1_2 = g1_2(context.job)
}
