/*
 * Bundles unrelated suspend actions behind one function value chosen by kind: editing preferences,
 * running blocking work, comparing states, swapping a task's job, cancelling WorkManager work,
 * moving files, resolving a content URI to a path and opening URL connections. Kinds up to 4 act
 * on the value passed to invoke, and higher kinds act on the input given at construction, so the
 * matching constructor must be used. The two-argument constructor leaves input null, and the block
 * constructor fixes kind 4.
 */
package app.download

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.m0_2
import androidx.work.WorkManager
import app.task.TaskHolder
import j5.d_2
import j5.u0_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import plugin.DownloaderPlugin
import java.io.File
import java.net.Proxy
import java.net.URL
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlin.coroutines.ContinuationInterceptor

class SuspendTask(
    val input: Any?,
    val extra: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    constructor(extra: Any?, kind: Int) : this(null, extra, kind)

    constructor(block: suspend CoroutineScope.() -> Any?) : this(null, block, 4)

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    override suspend fun invoke(receiver: Any?): Any? {
        // The first five kinds work on the receiver, the others on the captured input
        val subject = if (kind <= 4) receiver else input
        return when (kind) {
            0 -> {
                val preferences = subject as MutablePreferences
                @Suppress("UNCHECKED_CAST")
                val taskIds = extra as List<String>?
                if (taskIds != null) {
                    for (taskId in taskIds) {
                        preferences.remove(stringPreferencesKey(taskId))
                    }
                } else {
                    preferences.clear()
                }
                Unit
            }
            // Runs the plain block on this thread so that cancelling the coroutine interrupts it;
            // the block's return value becomes the result.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val block = extra as () -> Any?
                runInterruptible(block = block)
            }
            2 -> {
                val state = subject as u0_2<*>
                // True only for a d_2 whose a is at most the a of extra, so 3 against 5 gives true
                // and 6 against 5 gives false.
                state is d_2<*> && state.a <= (extra as u0_2<*>).a
            }
            3 -> {
                val scope = subject as CoroutineScope
                val taskHolder = extra as TaskHolder
                // The old job is taken out of the slot first and handed to the new coroutine's
                // block.
                val previous = taskHolder.jobRef.getAndSet(null)
                val jobRef = taskHolder.jobRef
                val job = scope.launch(block = m0_2(previous, taskHolder, null, 21))
                var started = false
                // Only store the new job if no other job took the slot meanwhile
                while (true) {
                    // If the swap fails but the slot reads null again, it retries; if another job
                    // holds it, the result is false and the new job stays unstored.
                    if (jobRef.compareAndSet(null, job)) {
                        started = true
                    } else if (jobRef.get() == null) {
                        continue
                    }
                    break
                }
                started
            }
            4 -> {
                // Reuses the caller's dispatcher; the !! throws if the scope's context has none.
                val interceptor = (subject as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                @Suppress("UNCHECKED_CAST")
                val block = extra as suspend CoroutineScope.() -> Any?
                val result = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block at once on this thread up to its first suspension,
                // and any failure is stored in result instead of escaping the launch.
                GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) {
                    try {
                        result.complete(block())
                    } catch (e: Throwable) {
                        result.completeExceptionally(e)
                    }
                }
                var value: Any? = interceptor
                // Keep waiting for the result even if the thread gets interrupted
                while (!result.isCompleted) {
                    try {
                        // Waits on the same interceptor; an interrupt only repeats the wait, and
                        // the first successful await returns immediately.
                        value = runBlocking(interceptor) { result.await() }
                    } catch (e: InterruptedException) {
                        continue
                    }
                    return value
                }
                // Reached only when the block finished before the loop, for example without
                // suspending; getCompleted rethrows its failure.
                result.getCompleted()
            }
            // Cancels all work tagged with the task id and blocks until WorkManager reports the
            // outcome, letting failures propagate.
            5 -> {
                (subject as WorkManager).cancelAllWorkByTag("taskId=" + (extra as String)).result.get()
            }
            6 -> {
                val taskId = extra as String
                val applicationContext = (subject as DownloaderPlugin).applicationContext
                val operation = WorkManager.getInstance(applicationContext).cancelAllWorkByTag("taskId=$taskId")
                // The same cancellation through the plugin's application context, except that a
                // failed wait is only logged.
                try {
                    operation.result.get()
                } catch (e: Throwable) {
                    Log.w(
                        "BackgroundDownloader",
                        "Could not kill task wih id $taskId in operation: $operation"
                    )
                }
            }
            7 -> {
                val source = subject as File
                val target = extra as File
                // An existing target is replaced, and the target path is returned.
                Files.move(
                    source.toPath(),
                    target.toPath(),
                    StandardCopyOption.REPLACE_EXISTING
                )
            }
            8 -> {
                val context = subject as Context
                val uri = extra as Uri
                val projection = arrayOf("_data")
                var path: String? = null
                // A null cursor or no row yields a null path; use closes the cursor either way.
                val cursor = context.contentResolver.query(uri, projection, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        // Throws if the provider returns no _data column.
                        val columnIndex = it.getColumnIndexOrThrow("_data")
                        path = it.getString(columnIndex)
                    }
                }
                path
            }
            else -> {
                // Any other kind opens a connection, going direct when no proxy is given; opening
                // does not connect yet.
                val url = subject as URL
                val proxy = extra as Proxy?
                url.openConnection(proxy ?: Proxy.NO_PROXY)
            }
        }
    }
}
