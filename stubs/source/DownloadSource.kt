// Stand-in for an unidentified shrunk suspend block (kind 12); it only keeps its arguments.
package source

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DownloadSource(val ref: Ref.ObjectRef<*>, val text: String, c: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
