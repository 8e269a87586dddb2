// Stand-in for an unidentified shrunk suspend block (kinds 1 and 2); it keeps its arguments, and started keeps each one run.
package action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import touch.TouchTarget

class ActionTask(val target: TouchTarget, val handler: ActionHandler, c: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        started += this
    }

    companion object {
        val started = mutableListOf<ActionTask>()
    }
}
