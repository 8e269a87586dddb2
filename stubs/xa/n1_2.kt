// Stand-in for the downloader plugin's HoldingQueue (shrunk name): l the finished-task queue, running the ids
// it counts as running; g queues a finished task, b takes it off the running ones.
package xa

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

class n1_2 {
    @JvmField val l = Channel<Any?>(Channel.UNLIMITED)
    val running = HashSet<String>()

    fun g(task: y2_2, c: Continuation<*>) = c.callSuspend { l.send(task) }

    companion object {
        @JvmStatic
        fun b(queue: n1_2, task: y2_2, c: Continuation<*>): Any? {
            queue.running.remove(task.taskId)
            return Unit
        }
    }
}
