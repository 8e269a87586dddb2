/*
 * Three suspend actions chosen by kind: storing a URL under a task key in mutable preferences,
 * starting two ActionTask coroutines on a scope, or launching a DownloadSource coroutine.
 */
package app.download

import action.ActionHandler
import action.ActionTask
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import source.DownloadSource
import touch.TouchTarget

class TaskAction(
    val downloadFunction: Any?,
    val argument: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val preferences = input as MutablePreferences
                @Suppress("UNCHECKED_CAST")
                val taskId = downloadFunction as Preferences.Key<String>
                val taskUrl = argument as String
                // Overwrites any URL already stored under the same key.
                preferences[taskId] = taskUrl
                Unit
            }
            1 -> {
                val scope = input as CoroutineScope
                val done = downloadFunction as TouchTarget
                val step = argument as ActionHandler
                // Both launches start undispatched, so each runs on the calling thread until it
                // first suspends before invoke goes on; the Job of the second launch is the
                // result.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = ActionTask(done, step, null, 1))
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = ActionTask(done, step, null, 2))
            }
            else -> {
                val scope = input as CoroutineScope
                // The launch is dispatched normally, and its Job is returned without waiting for
                // it.
                scope.launch(block = DownloadSource(downloadFunction as ObjectRef<*>, argument as String, null, 12))
            }
        }
    }
}
