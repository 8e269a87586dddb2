// Stand-in for the downloader plugin's WiFi EnqueueItem (shrunk name): a waits out the delay before its task is enqueued.
package xa

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class a1_2(task: y2_2) {
    fun a(delayMillis: Int, c: Continuation<*>) = c.callSuspend { delay(delayMillis.toLong()) }
}
