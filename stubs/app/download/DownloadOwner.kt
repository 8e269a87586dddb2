// Stand-in for the downloader plugin's owner of the task store.
package app.download

import android.content.Context

class DownloadOwner(val context: Context) {
    companion object {
        @JvmStatic
        fun updateTasks(owner: DownloadOwner, tasks: List<*>?): Any? = Unit
    }
}
