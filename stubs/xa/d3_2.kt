// Stand-in for the downloader plugin's TaskJobContext (shrunk name); notifications are only kept in shown here.
package xa

import android.content.Context
import kotlin.coroutines.Continuation

interface d3_2 {
    fun i(): y2_2

    fun l(): Context

    fun p(): Boolean

    companion object {
        val shown = mutableListOf<Pair<y2_2, app.task.TaskStatus>>()

        @JvmStatic
        fun b(context: d3_2, task: y2_2, status: app.task.TaskStatus, c: Continuation<*>): Any? {
            shown += task to status
            return Unit
        }
    }
}
