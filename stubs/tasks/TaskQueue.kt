// Stand-in for two classes that share one name: a work queue (it keeps the items submitted to it)
// and Play services' continueWith step (the continuation and the task it completes).
package tasks

import work.WorkItem

class TaskQueue(@JvmField val continuation: Continuation, @JvmField val completion: TaskResult = TaskResult()) {
    /** A plain work queue: its continuation passes a task's result on unchanged. */
    constructor() : this(Continuation { it.getResult() })

    val items = mutableListOf<WorkItem?>()

    fun submit(item: WorkItem?) {
        items.add(item)
    }

    fun interface Continuation {
        fun then(task: TaskResult): Any?
    }
}
