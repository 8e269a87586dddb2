// Stand-in for Play services' continueWith step: the continuation and the task it completes.
package tasks

class TaskQueue(@JvmField val continuation: Continuation, @JvmField val completion: TaskResult = TaskResult()) {
    fun interface Continuation {
        fun then(task: TaskResult): Any?
    }
}
