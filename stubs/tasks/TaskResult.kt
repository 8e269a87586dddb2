// Stand-in for Play services' Task: holds a result, a failure or a cancel.
package tasks

open class TaskResult {
    @JvmField var canceled = false
    @JvmField var complete = false
    @JvmField var exception: Exception? = null
    private var result: Any? = null

    fun getResult(): Any? {
        exception?.let { throw TaskExecutionException(it) }
        return result
    }

    fun setResult(value: Any?) {
        result = value
        complete = true
    }

    fun setException(e: Exception) {
        exception = e
        complete = true
    }

    fun setCanceled() {
        canceled = true
        complete = true
    }
}
