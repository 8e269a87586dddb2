// Stand-in for Play services' TaskCompletionSource.
package tasks

class TaskHolder {
    @JvmField val task = TaskResult()

    fun setResult(value: Any?) = task.setResult(value)
}
