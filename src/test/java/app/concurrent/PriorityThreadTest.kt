/*
 * Runs a PriorityThread to completion and checks, from inside its work, that the thread carries
 * the expected name and Android's background scheduling priority.
 */
package app.concurrent

import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriorityThreadTest {
    @Test
    fun workRunsNamedAtBackgroundPriority() {
        var seen: Pair<String, Int>? = null
        val thread = PriorityThread { seen = Thread.currentThread().name to Process.getThreadPriority(Process.myTid()) }
        thread.start()
        // join blocks until the work has run, so seen is set before it is asserted.
        thread.join()
        assertEquals("fonts-androidx" to Process.THREAD_PRIORITY_BACKGROUND, seen)
    }
}
