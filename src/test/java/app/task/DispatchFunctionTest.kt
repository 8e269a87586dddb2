/*
 * DispatchFunction(n) picks a small conversion by n. 2 and 3 map a TaskStatus to and from its
 * ordinal, 4 and 5 do the same for Mode, 1 declares TaskException's serial elements, and 0 reads a
 * Row's key.
 */
package app.task

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Test

class DispatchFunctionTest {
    @Test
    fun mapsTaskStatusAndModeToAndFromOrdinals() {
        // paused maps to 7, ordinal 4 maps back to failed, progress maps to 2, and 3 maps back to
        // statusAndProgress.
        assertEquals(7, DispatchFunction(2).invoke(TaskStatus.paused))
        assertEquals(TaskStatus.failed, DispatchFunction(3).invoke(4))
        assertEquals(2, DispatchFunction(4).invoke(Mode.progress))
        assertEquals(Mode.statusAndProgress, DispatchFunction(5).invoke(3))
    }

    @Test(expected = NoSuchElementException::class)
    fun unknownOrdinalThrows() {
        // 8 matches no TaskStatus, so the lookup throws NoSuchElementException rather than
        // returning null.
        DispatchFunction(3).invoke(8)
    }

    @Test
    fun declaresTaskExceptionElementsInOrder() {
        val descriptor = buildClassSerialDescriptor("TaskException") { DispatchFunction(1).invoke(this) }
        // The elements are declared in this order, and httpResponseCode is declared as an Int.
        assertEquals(listOf("type", "httpResponseCode", "description"), (0 until 3).map { descriptor.getElementName(it) })
        assertEquals("kotlin.Int", descriptor.getElementDescriptor(1).serialName)
    }

    @Test
    fun rowGivesItsKey() {
        assertEquals("k", DispatchFunction(0).invoke(Row(mapOf<Any?, Any?>("k" to 1).entries.first())))
    }
}
