// Stand-in for the downloader plugin's ParallelDownloadTaskRunner (shrunk name): a its context, v its chunks,
// x its status completer; r records a chunk's status.
package xa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred

class h2_2(@JvmField val a: d3_2, @JvmField val v: List<p0_2>) {
    @JvmField val x = Completer()
    val chunkStatus = HashMap<String, app.task.TaskStatus>()

    fun r(chunkId: String, status: app.task.TaskStatus, exception: a3_2?, body: String?, c: Continuation<*>): Any? {
        chunkStatus[chunkId] = status
        return Unit
    }

    class Completer {
        val status = CompletableDeferred<Any?>()

        fun V(value: Any?) = status.complete(value)
    }
}
