/*
 * Checks how MonitorTask pauses and resumes sessions around the lifecycle and how it starts the
 * periodic state poll.
 */
package app.player

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonitorTaskTest {
    private val m = manager()
    private val entry = session(m)

    @Test fun stopPausesActivePlayersAndResumeRestartsThem() {
        open(entry)
        val idleOne = session(m, id = "q")
        // Case 2 pauses only the playing session and marks it. Case 0 then resumes only marked
        // sessions, so the idle session q stays paused.
        MonitorTask(m, 2).run()
        assertFalse(entry.player.playWhenReady)
        assertTrue(entry.pausedByLifecycle)
        assertFalse(idleOne.pausedByLifecycle)
        MonitorTask(m, 0).run()
        assertTrue(entry.player.playWhenReady)
        assertFalse(entry.pausedByLifecycle)
        assertFalse(idleOne.player.playWhenReady)
    }

    @Test fun pollStartsOnceAndSendsStateEachInterval() {
        open(entry)
        idle()
        entry.sink.events.clear()
        MonitorTask(m, 1).run()
        MonitorTask(m, 1).run()
        // Two starts give a single poll: nothing by 999 ms, one state event at 1,000 ms, and one
        // more each further second.
        idle(999)
        assertTrue(entry.sink.events.isEmpty())
        idle(1)
        assertEquals(1, entry.sink.of("state").size)
        idle(1000)
        assertEquals(2, entry.sink.of("state").size)
    }
}
