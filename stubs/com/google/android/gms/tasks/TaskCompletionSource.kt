// Stand-in for Play services' TaskCompletionSource: the task it completes.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(value: T?) = task.setResult(value)
}
