/*
 * Checks the base Chain through a minimal subclass. Items added one at a time end up, in order, in
 * the state's item list. Implementing PendingStage is what turns isPending on and makes
 * isSupported accept even a null state.
 */
package pipeline

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stages.PendingStage
import stages.StageRequest
import state.ChainState
import state.StateItem

class ChainTest {
    /**
     * Minimal concrete Chain that creates no handler and always returns the same held state, so
     * the items it adds can be read back.
     */
    open class Plain : Chain() {
        private val held = ChainState()

        override fun createHandler(request: StageRequest) = null

        override fun getState() = held
    }

    class Pending : Plain(), PendingStage

    @Test
    fun addsItemsToAListMadeOnFirstUse() {
        val chain = Plain()
        val first = object : StateItem {}
        val second = object : StateItem {}
        chain.addItem(first)
        chain.addItem(second)
        assertEquals(listOf(first, second), chain.getState().items)
        assertFalse(chain.isPending)
        assertFalse(chain.isSupported(chain.getState()))
        assertTrue(Pending().isPending)
        assertTrue(Pending().isSupported(null))
    }
}
