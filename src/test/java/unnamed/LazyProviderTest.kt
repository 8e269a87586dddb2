/*
 * Checks what LazyProvider yields for each id. It gives enum serializers that encode plain JSON
 * numbers, serializers for a task, a string map and a string list, and a descriptor named
 * JsonNull. It also gives two reflected methods and plain values that are built anew on each call.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl
import app.download.DownloadState
import app.task.BaseDirectory
import app.task.Mode
import app.task.Task
import app.task.TaskStatus
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.WorkCallback

@RunWith(RobolectricTestRunner::class)
class LazyProviderTest {
    @Suppress("UNCHECKED_CAST")
    private fun serializer(id: Int) = LazyProvider(id).invoke() as KSerializer<Any?>

    @Test
    fun enumSerializersWriteOrdinals() {
        // The expected wire form is the ordinal: paused encodes as 7 and 4 decodes to failed. Id
        // -1 gives the Mode serializer, and id 16 the BaseDirectory one.
        assertEquals("7", Json.encodeToString(serializer(23), TaskStatus.paused))
        assertEquals(TaskStatus.failed, Json.decodeFromString(serializer(23), "4"))
        assertEquals(Mode.progress, Json.decodeFromString(serializer(-1), "2"))
        assertEquals("1", Json.encodeToString(serializer(16), BaseDirectory.temporary))
        assertEquals("TaskStatus", serializer(23).descriptor.serialName)
    }

    @Test
    fun childSerializersDescribeTheirTypes() {
        assertEquals(Task::class.qualifiedName, serializer(17).descriptor.serialName)
        assertEquals("{\"a\":\"b\"}", Json.encodeToString(serializer(12), mapOf("a" to "b")))
        assertEquals(listOf("x", "y"), Json.decodeFromString(serializer(18), "[\"x\",\"y\"]"))
        assertEquals("kotlinx.serialization.json.JsonNull", (LazyProvider(6).invoke() as kotlinx.serialization.descriptors.SerialDescriptor).serialName)
    }

    @Test
    fun findsTheHiddenSqliteMethods() {
        // Ids 10 and 11 return reflected Method objects named getThreadSession and
        // beginTransaction.
        val session = LazyProvider(10).invoke() as Method
        assertEquals("getThreadSession", session.name)
        assertEquals("beginTransaction", (LazyProvider(11).invoke() as Method).name)
    }

    @Test
    fun plainValuesAreMadeAfreshByTheirIds() {
        // Ids 0 and 1 yield IndexedItem objects whose index equals the id. Two calls with id 0
        // give distinct objects.
        assertEquals(listOf(0, 1), (0..1).map { (LazyProvider(it).invoke() as IndexedItem).index })
        assertNotSame(LazyProvider(0).invoke(), LazyProvider(0).invoke())
        assertEquals(1, (LazyProvider(2).invoke() as DownloadState).state)
        assertEquals(true, LazyProvider(3).invoke())
        // Built from a WorkDatabase_Impl instead of an id, the provider yields a WorkCallback of
        // kind 0.
        assertEquals(0, (LazyProvider(WorkDatabase_Impl()).invoke() as WorkCallback).kind)
    }
}
