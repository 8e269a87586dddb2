// Stand-in for two coroutine bodies that share one shrunk name: the downloader plugin's
// background-channel post (kind 29: with no background channel here, the post answers false) and
// WorkManager's launchFuture body (kind 0: runs the block and completes the completer with its result).
package aa

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class h_2(val a: Any?, val b: Any?, c: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    constructor(block: Any?, completer: Any?, c: Continuation<*>?) : this(block, completer, c, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 29) (b as CompletableDeferred<Any?>).complete(false)
        else try {
            (b as futuresupport.Completer).set(suspendCoroutineUninterceptedOrReturn<Any?> { (a as (Any?, Any?) -> Any?)(scope, it) })
        } catch (e: Throwable) {
            (b as futuresupport.Completer).setException(e)
        }
}
