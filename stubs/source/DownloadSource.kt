// Stand-in for an unidentified shrunk suspend block (kind 12); it keeps its arguments, and started keeps each one run.
package source

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DownloadSource(val ref: Ref.ObjectRef<*>, val text: String, c: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        started += this
    }

    companion object {
        val started = mutableListOf<DownloadSource>()
    }
}
