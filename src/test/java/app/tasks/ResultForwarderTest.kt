/*
 * Checks ResultForwarder, which turns a finished Task into exactly one reply on a
 * MethodChannel.Result, where the reply's shape depends on the integer given to the constructor.
 * RecordingResult logs each reply, so each test compares the whole reply history, in order,
 * against the expected list.
 */
package app.tasks

import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Records what Android answers on a MethodChannel.Result. */
class RecordingResult : MethodChannel.Result {
    /**
     * Each entry is the reply kind followed by its arguments, for example ["error", code, message,
     * details], so a single equality check covers both order and content.
     */
    val replies = ArrayList<List<Any?>>()
    override fun success(result: Any?) { replies.add(listOf("success", result)) }
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { replies.add(listOf("error", errorCode, errorMessage, errorDetails)) }
    override fun notImplemented() { replies.add(listOf("notImplemented")) }
}

class ResultForwarderTest {
    /**
     * A Task holding an exception, used to drive each forwarder's failure branch.
     */
    private fun failed() = Task<Any?>().apply { setException(Exception()) }

    @Test
    fun reviewAvailabilityAnswersWhetherTheTaskSucceeded() {
        val result = RecordingResult()
        // With 0, success becomes true and failure becomes false, and both arrive as success
        // replies rather than errors.
        ResultForwarder(result, 0).onComplete(Tasks.forResult(null))
        ResultForwarder(result, 0).onComplete(failed())
        assertEquals(listOf(listOf("success", true), listOf("success", false)), result.replies)
    }

    @Test
    fun tokenReplyAnswersTheTokenOrNull() {
        val result = RecordingResult()
        // With 2, a successful task forwards its result value and a failed one answers success
        // with null.
        ResultForwarder(result, 2).onComplete(Tasks.forResult("token-1"))
        ResultForwarder(result, 2).onComplete(failed())
        assertEquals(listOf(listOf("success", "token-1"), listOf("success", null)), result.replies)
    }
}
