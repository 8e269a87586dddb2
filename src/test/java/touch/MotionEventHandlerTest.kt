/*
 * Checks that the handler passes a motion event on to its holder. An ACTION_DOWN at (1, 1) on a
 * clickable holder leaves it pressed.
 */
package touch

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MotionEventHandlerTest {
    @Test
    fun forwardsEventsToTheHolder() {
        val holder = TouchEventHolder(RuntimeEnvironment.getApplication())
        // A view that is not clickable does not turn pressed on a down event, so the final
        // assertion depends on this line.
        holder.isClickable = true
        val now = SystemClock.uptimeMillis()
        val handler = MotionEventHandler(holder, 1)
        handler(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(holder.isPressed)
    }
}
