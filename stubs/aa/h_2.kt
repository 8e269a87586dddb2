// Stand-in for the downloader plugin's background-channel post block (shrunk merged lambda, kind 29): with no
// background channel here, the post answers false.
package aa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class h_2(val post: Any?, val reply: Any, c: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (reply as CompletableDeferred<Any?>).complete(false)
}
