// Stand-in for Compose's awaitEachGesture (shrunk name): runs the gesture block once.
package pc

import gi.callSuspend
import kotlin.coroutines.Continuation

object jb {
    @JvmStatic
    fun b(scope: z2.t_2, block: suspend (Any?) -> Any?, c: Continuation<*>) = c.callSuspend { block(scope) }

    @JvmField var lastCall: List<Any?>? = null

    @JvmStatic
    fun b(scope: Any?, handler: Any?, c: Continuation<*>): Any? { lastCall = listOf(scope, handler); return Unit }
}
