/*
 * runTask copies an input stream to an output through the given buffer, counts the bytes in a
 * LongRef and ends with a TaskStatus. A read failure goes to the TaskListener's onError and
 * returns failed. The listener here only collects the errors so the tests can check them.
 */
package app.task

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RunTaskTest {
    private val errors = mutableListOf<Exception>()
    private val listener = object : TaskListener {
        override fun onError(e: Exception) {
            errors += e
        }
    }

    @Test
    fun completedCopyReturnsComplete() = runBlocking {
        val data = ByteArray(10000) { it.toByte() }
        val output = ByteArrayOutputStream()
        val count = Ref.LongRef()
        // 10 000 bytes through a 512-byte buffer take 20 reads: 19 full ones and a last of 272.
        // The count ends at 10 000, which matches the 10 000L passed last.
        val status = runTask(Task("t1"), listener, ByteArrayInputStream(data), ByteArray(512), count, output, 10000L)
        assertEquals(TaskStatus.complete, status)
        assertArrayEquals(data, output.toByteArray())
        assertEquals(10000L, count.element)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun failedCopyReturnsFailedAndReportsTheError() = runBlocking {
        val broken = object : InputStream() {
            // Only read() is overridden; InputStream's bulk read calls it, so the first read
            // throws "gone".
            override fun read(): Int = throw IOException("gone")
        }
        val status = runTask(Task("t2"), listener, broken, ByteArray(16), Ref.LongRef(), ByteArrayOutputStream(), 1L)
        assertEquals(TaskStatus.failed, status)
        assertEquals("gone", errors.single().message)
    }
}
