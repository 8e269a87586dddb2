// Stand-in for the downloader plugin's WiFi object (shrunk name): a and b its queues, c its lock.
package app.task

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

object t4_2 {
    @JvmField val a = Channel<xa.p2_2>(Channel.UNLIMITED)
    @JvmField val b = Channel<xa.a1_2?>(Channel.UNLIMITED)
    @JvmField val c = Lock()

    class Lock : Mutex by Mutex() {
        fun e() = isLocked

        fun a(owner: Any?) = unlock(owner)

        fun g(c: Continuation<*>) = c.callSuspend { lock() }
    }
}
