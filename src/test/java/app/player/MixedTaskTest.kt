/*
 * Checks two MixedTask cases. The first is a seek that restarts an idle VOD session at the new
 * position. The second is a first-frame notice that reaches the session when its output matches
 * the player's current one.
 */
package app.player

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MixedTaskTest {
    private val m = manager()
    private val entry = session(m)

    @Test fun seekOnAnIdleVodRecoversThere() {
        open(entry, startMs = 50_000)
        state(entry.player, 1)
        entry.vodRecoverAttempts = 3
        // Playback resumes at 20,000 ms rather than the 50,000 start, and the three earlier
        // recovery attempts are cleared.
        MixedTask(m, "p", 20_000, 0).run()
        assertEquals(20_000L, entry.player.currentPosition)
        assertEquals(2, entry.player.playbackState)
        assertEquals(0, entry.vodRecoverAttempts)
    }

    @Test fun firstFrameOnTheCurrentOutputReachesListeners() {
        val output = Any()
        entry.player.R = output
        MixedTask(m8.a_2(g6.z_2(entry.player)), output, 12, 1).run()
        idle()
        assertTrue(entry.firstFrameRendered)
        // The render time of 12 passed in is recorded under event key 26, and the session then
        // sends one firstFrame.
        assertEquals(12L, (entry.player.r.events[26] as be.a_2).renderTimeMs)
        assertEquals(1, entry.sink.of("firstFrame").size)
    }
}
