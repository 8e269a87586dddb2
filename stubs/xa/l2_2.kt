// Stand-in for the downloader plugin's QueueService (shrunk name): c the background-post queue, a the task-id
// deletion queue, b the time the last task id was added.
package xa

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

object l2_2 {
    @JvmField val c = Queue()
    @JvmField val a = Channel<String>(Channel.UNLIMITED)
    @JvmField var b = 0L

    class Queue : Channel<Any?> by Channel(Channel.UNLIMITED) {
        fun c(element: Any?, c: Continuation<*>) = c.callSuspend { send(element) }
    }
}
