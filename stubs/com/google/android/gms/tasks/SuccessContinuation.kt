// Stand-in for Play services' SuccessContinuation.
package com.google.android.gms.tasks

fun interface SuccessContinuation<T, R> {
    fun then(result: T?): Task<R>
}
