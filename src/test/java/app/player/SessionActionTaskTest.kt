/*
 * SessionActionTask takes an action number. 0 seeks to the default position, 1 restarts an ended
 * VOD, 2 pauses, and 3 sends the leveling status. Each test starts from a session opened at 100
 * 000 ms.
 */
package app.player

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionActionTaskTest {
    private val m = manager()
    private val entry = session(m)

    init { open(entry, startMs = 100_000) }

    @Test fun goLiveSeeksToTheDefaultPosition() {
        SessionActionTask(m, "p", 0).run()
        assertEquals(0L, entry.player.currentPosition)
    }

    @Test fun resumeAfterErrorRestartsAnEndedVodThreeSecondsBack() {
        entry.player.duration = 600_000
        state(entry.player, 4)
        // The VOD ended at 100 000 ms; resuming seeks 3 000 ms back to 97 000 and prepares again,
        // so the player is buffering (state 2).
        SessionActionTask(m, "p", 1).run()
        assertEquals(97_000L, entry.player.currentPosition)
        assertEquals(2, entry.player.playbackState)
    }

    @Test fun pause() {
        SessionActionTask(m, "p", 2).run()
        assertFalse(entry.player.playWhenReady)
    }

    @Test fun otherActionsSendTheLevelingStatus() {
        SessionActionTask(m, "p", 3).run()
        idle()
        assertEquals("off", entry.sink.of("levelingStatus").single()["state"])
    }
}
