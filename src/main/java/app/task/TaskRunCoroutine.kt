/*
 * Runs one task as two concurrent children of the caller's scope: a copy worker on the IO
 * dispatcher and a monitor. Both are handed the same `CompletableDeferred`, the task and the
 * listener. The function suspends until that deferred yields a `TaskStatus` and returns it; an
 * exception is reported to the listener and yields `failed`.
 */
package app.task

import android.util.Log
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.runTask(
    task: Task,
    listener: TaskListener,
    input: InputStream,
    buffer: ByteArray,
    transferedBytes: kotlin.jvm.internal.Ref.LongRef,
    output: OutputStream,
    totalBytes: Long,
): TaskStatus
{
    val job = CompletableDeferred<TaskStatus>() // Receives the task's final status
    var transferJob: Job? = null
    var monitorJob: Job? = null
    return try
    {
        // Both children are launched before the await, so the monitor runs while copying is under
        // way.
        transferJob = launch(Dispatchers.IO) {
            copyTask(
                input,
                buffer,
                job,
                transferedBytes,
                output,
                listener,
                task,
                totalBytes
            )
        }

        monitorJob = launch {
            monitorTask(listener, task, job)
        }

        // Suspends until one of the children completes the shared deferred.
        job.await()
    } catch (e: Exception) {
        Log.i(
            "TaskRunner",
            "Exception for taskId ${ task.taskId }: $e"
        )
        listener.onError(e)

        TaskStatus.failed
    } finally {
        // Both workers are cancelled and awaited on every exit path
        transferJob?.cancelAndJoin()
        // The monitor is cancelled only after the transfer has been cancelled and joined.
        monitorJob?.cancelAndJoin()
    }
}
