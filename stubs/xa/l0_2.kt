// Stand-in for the downloader plugin's Callbacks (shrunk name): no Dart callbacks are registered here.
package xa

import android.content.Context
import kotlin.coroutines.Continuation

class l0_2 {
    fun D(context: Context, task: y2_2, c: Continuation<*>): Any? = null

    fun F(context: Context, task: y2_2, c: Continuation<*>): Any? = null

    companion object {
        @JvmField val a = l0_2()
    }
}
