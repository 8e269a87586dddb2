// Stand-in for Play services' RuntimeExecutionException.
package com.google.android.gms.tasks

class RuntimeExecutionException(cause: Throwable?) : RuntimeException(cause)
