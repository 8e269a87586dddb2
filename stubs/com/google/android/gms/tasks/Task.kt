// Stand-in for Play services' Task: holds a result, a failure or a cancel, and calls its listeners
// (each on its executor) once complete; the set* members are its completing side.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

/**
 * Listeners added without an executor run on whichever thread adds or completes the task, not on
 * the main thread as in Play services, and result before completion gives null where Play services
 * throws IllegalStateException.
 */
class Task<T> {
    private var done = false
    private var canceled = false
    private var failure: Exception? = null
    private var value: T? = null
    private val listeners = ArrayList<Pair<Executor, OnCompleteListener<T>>>()

    val isComplete: Boolean get() = done
    val isCanceled: Boolean get() = canceled
    val isSuccessful: Boolean get() = done && !canceled && failure == null
    val exception: Exception? get() = failure
    val result: T?
        get() {
            failure?.let { throw RuntimeExecutionException(it) }
            return value
        }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = addOnCompleteListener(Executor { it.run() }, listener)

    @Synchronized
    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> {
        if (done) executor.execute { listener.onComplete(this) } else listeners.add(executor to listener)
        return this
    }

    fun setResult(value: T?) {
        this.value = value
        finish()
    }

    fun setException(e: Exception) {
        failure = e
        finish()
    }

    fun setCanceled() {
        canceled = true
        finish()
    }

    private fun finish() {
        val waiting = synchronized(this) {
            done = true
            listeners.toList().also { listeners.clear() }
        }
        for ((executor, listener) in waiting) executor.execute { listener.onComplete(this) }
    }
}
