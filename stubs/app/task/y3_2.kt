// Stand-in for the downloader plugin's TaskRunner (shrunk name): a its job context, k to p the response data.
package app.task

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation

class y3_2(@JvmField val a: xa.d3_2) {
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null

    fun h(): SharedPreferences = a.l().getSharedPreferences("background_downloader", Context.MODE_PRIVATE)

    class StatusUpdate {
        fun t(
            task: Task, status: TaskStatus, prefs: SharedPreferences, exception: Any?, body: Any?, headers: Any?,
            code: Any?, mimeType: Any?, charSet: Any?, context: Context, c: Continuation<*>,
        ): Any? = Unit
    }

    companion object {
        @JvmField val t = StatusUpdate()
    }
}
