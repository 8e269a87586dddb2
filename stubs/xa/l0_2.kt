// Stand-in for the downloader plugin's Callbacks (shrunk name): no Dart callbacks here; asked keeps the last call.
package xa

import android.content.Context
import kotlin.coroutines.Continuation

class l0_2 {
    var asked: List<Any>? = null

    fun D(context: Context, task: y2_2, c: Continuation<*>): Any? {
        asked = listOf("auth", context, task)
        return null
    }

    fun F(context: Context, task: y2_2, c: Continuation<*>): Any? {
        asked = listOf("taskStart", context, task)
        return null
    }

    companion object {
        @JvmField val a = l0_2()
    }
}
