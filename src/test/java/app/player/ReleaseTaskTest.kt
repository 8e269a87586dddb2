/*
 * Runs ReleaseTask on an opened session that has a player listener, an AnalyticsLogger and a
 * surface. It then checks that each listener collection asserted on is empty, the surface is null
 * and g0 is set.
 */
package app.player

import android.graphics.SurfaceTexture
import android.view.Surface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReleaseTaskTest {
    @Test fun releaseDetachesListenersMeterAndSurface() {
        val m = manager()
        val entry = session(m)
        val player = entry.player
        player.addAnalyticsListener(AnalyticsLogger(m, "p", false))
        player.S = Surface(SurfaceTexture(0))
        open(entry)
        ReleaseTask(entry, m).run()
        idle()
        assertTrue(player.listeners.set.isEmpty())
        assertTrue(player.r.listeners.isEmpty())
        assertTrue((player.t as u6.h_2).b.Y.isEmpty())
        assertNull(player.S)
        assertTrue(player.g0)
    }
}
