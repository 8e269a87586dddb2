// Stand-in for Compose's awaitEachGesture (shrunk name): runs the gesture block once and keeps it.
package pc

import gi.callSuspend
import kotlin.coroutines.Continuation

object jb {
    @JvmField var block: Any? = null

    @JvmStatic
    fun b(scope: z2.t_2, block: suspend (Any?) -> Any?, c: Continuation<*>): Any? {
        this.block = block
        return c.callSuspend { block(scope) }
    }

    @JvmField var lastCall: List<Any?>? = null

    @JvmStatic
    fun b(scope: Any?, handler: Any?, c: Continuation<*>): Any? { lastCall = listOf(scope, handler); return Unit }
}
