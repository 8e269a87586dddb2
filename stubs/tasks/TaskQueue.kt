// Stand-in for two classes that share one name: a work queue (it keeps the items submitted to it)
// and Play services' continueWith step (the continuation and the task it completes).
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import work.WorkItem

class TaskQueue(@JvmField val continuation: Continuation<Any?, Any?>, @JvmField val completion: Task<Any?> = Task()) {
    /** A plain work queue: its continuation passes a task's result on unchanged. */
    constructor() : this(Continuation { it.result })

    val items = mutableListOf<WorkItem?>()

    fun submit(item: WorkItem?) {
        items.add(item)
    }
}
