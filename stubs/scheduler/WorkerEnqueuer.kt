// Stand-in for WorkManager's delayed-work tracker and its scheduler.
package scheduler

import work.WorkItem

class WorkerEnqueuer(@JvmField val delegate: Scheduler) {
    fun interface Scheduler {
        fun schedule(item: WorkItem)
    }

    companion object {
        const val TAG = "DelayedWorkTracker"
    }
}
