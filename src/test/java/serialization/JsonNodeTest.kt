/*
 * Pins down the null JSON node. It renders and prints as null and is not primitive. Repeated
 * serializer() calls, on the node and on the JsonValue companion, return the same instance.
 * PolymorphicMode declares its three constants in a fixed order.
 */
package serialization

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class JsonNodeTest {
    @Test
    fun nullValueRendersNullAndSharesItsSerializer() {
        assertEquals("null", NullValue.INSTANCE.render())
        assertEquals("null", NullValue.INSTANCE.toString())
        assertFalse(NullValue.INSTANCE.isPrimitive)
        assertSame(NullValue.INSTANCE.serializer(), NullValue.INSTANCE.serializer())
        assertSame(JsonValue.Companion.serializer(), JsonValue.Companion.serializer())
        assertEquals(listOf("NONE", "ALL_JSON_OBJECTS", "POLYMORPHIC"), PolymorphicMode.values().map { it.name })
    }
}
