// Stand-in for Compose's detectDragGestures block (shrunk name); keeps its arguments and the last block started.
package z0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class b0_2(
    val node: h0_2, val scope: z2.t_2, val onStart: g1.n_2, val onEnd: u1.g_2, val onCancel: c0_2,
    val awaitSlop: c0_2, val onDrag: c1.v_2, c: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        started = this
        return Unit
    }

    companion object {
        var started: b0_2? = null
    }
}
