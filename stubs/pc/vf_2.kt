// Stand-in for kotlinx-coroutines' awaitClose (shrunk name): waits until cancelled, then runs the block.
package pc

import gi.callSuspend
import ii.s_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation

object vf_2 {
    @JvmStatic
    fun a(scope: s_2, block: () -> Unit, c: Continuation<*>) = c.callSuspend {
        try {
            awaitCancellation()
        } finally {
            block()
        }
    }
}
