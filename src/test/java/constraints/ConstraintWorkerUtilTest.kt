/*
 * Checks that runConstraintCheck reads states from a tracker's flow and returns as soon as a state
 * other than "met" appears.
 */
package constraints

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pc.kd_2
import s9.b_2
import work.WorkItem

@RunWith(RobolectricTestRunner::class)
class ConstraintWorkerUtilTest {
    @Test
    fun waitsForTheFirstUnmetState() {
        // "met" is skipped and b_2(7) is the first other state, so 7 is returned and b_2(9) is
        // never reached.
        val tracker = kd_2(flowOf("met", b_2(7), b_2(9)))
        assertEquals(7, runBlocking { runConstraintCheck(tracker, WorkItem("spec")) })
    }
}
