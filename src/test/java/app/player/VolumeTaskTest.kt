/*
 * VolumeTask's last argument picks what to set: 0 sets the speed, clamped to 0.25..3, and 1 sets
 * the volume, capped at 1. buildState reports speed as "rate" and volume as a percentage, so 0.5
 * reads as 50.0.
 */
package app.player

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolumeTaskTest {
    private val m = manager()
    private val entry = session(m)

    @Test fun speedIsClampedToAQuarterToThree() {
        VolumeTask(m, "p", 5f, 0).run()
        assertEquals(3.0, m.buildState("p")["rate"])
        VolumeTask(m, "p", 0.1f, 0).run()
        assertEquals(0.25f, entry.player.playbackInfo.playbackParameters.speed)
    }

    @Test fun volumeIsClampedToOne() {
        VolumeTask(m, "p", 0.5f, 1).run()
        assertEquals(50.0, m.buildState("p")["volume"])
        VolumeTask(m, "p", 1.5f, 1).run()
        assertEquals(1f, entry.player.volume)
    }
}
