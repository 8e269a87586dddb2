package app.result

/** Stand-in for androidx.activity's ActivityResultContract.SynchronousResult: a ready result. */
class SynchronousResult(val value: Any?)
