// Stand-in for Play services' TaskCompletionSource.
package app.task

open class TaskCompletion
