// Stand-in for kotlinx-coroutines' builder, scope and delay facades (shrunk name), handing on to the real ones.
package gi

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object e0_2 {
    @JvmStatic
    fun k(millis: Long, c: Continuation<*>) = c.callSuspend { delay(millis) }

    @JvmStatic
    fun I(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, c: Continuation<*>) =
        c.callSuspend { withContext(context, block) }

    /**
     * A null scope counts as active, where kotlinx's isActive takes a non-null scope.
     */
    @JvmStatic
    fun u(scope: CoroutineScope?) = scope?.isActive ?: true

    /** Launches block in scope, in the given start mode. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(scope: Any?, context: Any?, start: Any?, block: Any?, mask: Int): Any? =
        (scope as? CoroutineScope)?.launch(context as? CoroutineContext ?: EmptyCoroutineContext, start as? CoroutineStart ?: CoroutineStart.DEFAULT) {
            (block as suspend CoroutineScope.() -> Any?)(this)
        }

    @JvmStatic
    fun j(block: suspend CoroutineScope.() -> Any?, c: Continuation<*>) = c.callSuspend { coroutineScope(block) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(block: Any?, c: Continuation<*>) = c.callSuspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
}
