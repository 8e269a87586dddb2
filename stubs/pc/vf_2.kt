// Stand-in for kotlinx-coroutines' awaitClose (shrunk name): waits until cancelled, then runs the block.
package pc

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope

object vf_2 {
    @JvmStatic
    fun a(scope: ProducerScope<*>, block: () -> Unit, c: Continuation<*>) = c.callSuspend {
        try {
            awaitCancellation()
        } finally {
            block()
        }
    }
}
