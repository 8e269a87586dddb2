/*
 * Checks that ToggleMessage and IsEnabledMessage behave as value types. Each is equal when its
 * nullable flag is equal, with matching hash codes and a named toString. The two types are not
 * equal to each other even when their flags match.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MessagesTest {
    @Test
    fun toggleMessageComparesByValue() {
        assertEquals(ToggleMessage(true), ToggleMessage(true))
        assertEquals(ToggleMessage(null).hashCode(), ToggleMessage(null).hashCode())
        assertNotEquals(ToggleMessage(true), ToggleMessage(false))
        assertEquals("ToggleMessage(enable=true)", ToggleMessage(true).toString())
    }

    @Test
    fun isEnabledMessageComparesByValue() {
        assertEquals(IsEnabledMessage(false), IsEnabledMessage(false))
        assertNotEquals(IsEnabledMessage(null), IsEnabledMessage(false))
        assertNotEquals(IsEnabledMessage(true) as Any, ToggleMessage(true) as Any)
    }
}
