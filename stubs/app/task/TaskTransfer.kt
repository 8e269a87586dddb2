// Stand-in for the downloader plugin's byte copy and its monitor, used by runTask.
package app.task

import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.yield

suspend fun copyTask(
    input: InputStream, buffer: ByteArray, job: CompletableDeferred<TaskStatus>, transferred: Ref.LongRef,
    output: OutputStream, listener: TaskListener, task: Task, totalBytes: Long,
) {
    try {
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            output.write(buffer, 0, n)
            transferred.element += n
            yield()
        }
        job.complete(TaskStatus.complete)
    } catch (e: java.io.IOException) {
        job.completeExceptionally(e)
    }
}

suspend fun monitorTask(listener: TaskListener, task: Task, job: CompletableDeferred<TaskStatus>) {
    job.join()
}
