// Stand-in for Play services' Task: holds a result, a failure or a cancel, and calls its listeners
// on their executors once complete.
package tasks

import java.util.concurrent.Executor

open class TaskResult {
    @JvmField var canceled = false
    @JvmField var complete = false
    @JvmField var exception: Exception? = null
    private var result: Any? = null
    private val listeners = ArrayList<Pair<Executor, CompletionListener>>()

    fun getResult(): Any? {
        exception?.let { throw TaskExecutionException(it) }
        return result
    }

    @Synchronized
    fun addListener(executor: Executor, listener: CompletionListener): TaskResult {
        if (complete) executor.execute { listener.onComplete(this) } else listeners.add(executor to listener)
        return this
    }

    fun setResult(value: Any?) {
        result = value
        finish()
    }

    fun setException(e: Exception) {
        exception = e
        finish()
    }

    fun setCanceled() {
        canceled = true
        finish()
    }

    private fun finish() {
        val waiting = synchronized(this) {
            complete = true
            listeners.toList().also { listeners.clear() }
        }
        for ((executor, listener) in waiting) executor.execute { listener.onComplete(this) }
    }
}
