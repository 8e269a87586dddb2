/*
 * When invoked on a scope, picks one action by kind: kind 0 edits the context's data store through
 * SuspendTask kind 0, and every other kind passes the list to DownloadOwner.updateTasks.
 */
package app.download

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class ScopeWorker(
    val task: DownloadOwner,
    val tasks: List<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val context = task.context
                // A null list clears every stored preference; otherwise only the listed ids are
                // removed.
                context.dataStore.edit { SuspendTask(tasks, 0).invoke(it) }
            }
            1 -> {
                DownloadOwner.updateTasks(task, tasks)
            }
            else -> {
                DownloadOwner.updateTasks(task, tasks)
            }
        }
    }
}
