// Stand-in for Play services' RuntimeExecutionException.
package tasks

class TaskExecutionException(cause: Throwable?) : RuntimeException(cause)
