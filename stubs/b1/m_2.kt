// Stand-in for Compose's MutableInteractionSource (shrunk name): a is its flow, a(x) emits.
package b1

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

class m_2 {
    @JvmField val a = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun a(interaction: Any, c: Continuation<*>) = c.callSuspend { a.emit(interaction) }
}
