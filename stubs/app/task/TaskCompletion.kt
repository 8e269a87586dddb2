// Stand-in for Play services' TaskCompletionSource.
package app.task

class TaskCompletion
