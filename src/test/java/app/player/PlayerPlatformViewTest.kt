/*
 * Checks PlayerPlatformView's lifetime. On construction it shows the session's player, applies the
 * session's resizeMode, hides the subtitle view and records itself as the session's attachedView.
 * dispose() unbinds the player and clears attachedView.
 */
package app.player

import android.view.View
import androidx.media3.ui.PlayerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerPlatformViewTest {
    @Test fun showsTheSessionPlayerUntilDisposed() {
        val m = manager()
        val entry = session(m)
        entry.resizeMode = 4
        val platformView = PlayerPlatformView(RuntimeEnvironment.getApplication(), "p", m)
        val view = platformView.view as PlayerView
        assertSame(entry.player, view.player)
        assertEquals(4, view.resizeMode)
        assertEquals(View.GONE, view.subtitleView!!.visibility)
        assertSame(view, entry.attachedView!!.get())
        platformView.dispose()
        assertNull(view.player)
        assertNull(entry.attachedView)
    }
}
