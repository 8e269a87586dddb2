// Stand-in for a shrunk suspend block that takes over a job slot after the previous job.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class m0_2(val a: Any?, val b: Any?, c: Continuation<*>?, val d: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (a as? Job)?.cancelAndJoin()
    }
}
