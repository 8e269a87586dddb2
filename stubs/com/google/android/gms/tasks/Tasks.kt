// Stand-in for Play services' Tasks.
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <T> forResult(value: T?): Task<T> = Task<T>().apply { setResult(value) }
}
