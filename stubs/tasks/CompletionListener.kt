// Stand-in for Play services' OnCompleteListener.
package tasks

fun interface CompletionListener {
    fun onComplete(task: TaskResult)
}
