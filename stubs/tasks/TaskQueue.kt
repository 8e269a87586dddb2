// Stand-in for a work queue: keeps the items submitted to it.
package tasks

import work.WorkItem

class TaskQueue {
    val items = mutableListOf<WorkItem?>()

    fun submit(item: WorkItem?) {
        items.add(item)
    }
}
