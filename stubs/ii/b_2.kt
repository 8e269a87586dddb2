// Stand-in for kotlinx-coroutines' channel iterator (shrunk name): a hasNext, c next.
package ii

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel

class b_2(channel: ReceiveChannel<*>) {
    private val iterator = channel.iterator()

    fun a(c: Continuation<*>) = c.callSuspend { iterator.hasNext() }

    fun c(): Any? = iterator.next()
}
