// Stand-in for the downloader plugin's owner of the task store; it keeps the tasks last updated.
package app.download

import android.content.Context

class DownloadOwner(val context: Context) {
    var tasks: List<*>? = null

    companion object {
        @JvmStatic
        fun updateTasks(owner: DownloadOwner, tasks: List<*>?): Any? {
            owner.tasks = tasks
            return Unit
        }
    }
}
