// Stand-in for kotlinx-coroutines' limited dispatcher: a task queue, its executor and worker count.
package scheduling

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class TaskChain(@JvmField val dispatcher: Executor) {
    @JvmField val lock = Any()
    @JvmField val queue = ArrayDeque<Runnable>()
    @Volatile @JvmField var workers = 0

    fun nextTask(): Runnable? = synchronized(lock) { queue.poll() }

    companion object {
        @JvmField val runningWorkers: AtomicIntegerFieldUpdater<TaskChain> =
            AtomicIntegerFieldUpdater.newUpdater(TaskChain::class.java, "workers")
    }
}
