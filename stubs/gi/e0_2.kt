// Stand-in for kotlinx-coroutines' builder and delay facades (shrunk name), handing on to the real ones.
package gi

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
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

    @JvmStatic
    fun u(scope: CoroutineScope?) = scope?.isActive ?: true

    @JvmStatic
    fun a() = CompletableDeferred<Any?>()

    @JvmStatic
    fun x(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Any?, mask: Int) =
        scope.launch(context, start ?: CoroutineStart.DEFAULT) { block() }

    @JvmStatic
    fun j(block: suspend CoroutineScope.() -> Any?, c: Continuation<*>) = c.callSuspend { coroutineScope(block) }
}
