package com.google.android.gms.tasks

/** Stand-in for Play services' OnCompleteListener. */
fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
