package app.tasks

import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import pc.u1_2
import wc.m_2

/** Records what Android answers on a MethodChannel.Result. */
class RecordingResult : MethodChannel.Result {
    val replies = ArrayList<List<Any?>>()
    override fun success(result: Any?) { replies.add(listOf("success", result)) }
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { replies.add(listOf("error", errorCode, errorMessage, errorDetails)) }
    override fun notImplemented() { replies.add(listOf("notImplemented")) }
}

class ResultForwarderTest {
    private fun failed() = m_2().apply { complete(false, "ignored") }

    @Test
    fun reviewAvailabilityAnswersWhetherTheTaskSucceeded() {
        val result = RecordingResult()
        ResultForwarder(result, 0).i(u1_2.h(null))
        ResultForwarder(result, 0).i(failed())
        assertEquals(listOf(listOf("success", true), listOf("success", false)), result.replies)
    }

    @Test
    fun tokenReplyAnswersTheTokenOrNull() {
        val result = RecordingResult()
        ResultForwarder(result, 2).i(u1_2.h("token-1"))
        ResultForwarder(result, 2).i(failed())
        assertEquals(listOf(listOf("success", "token-1"), listOf("success", null)), result.replies)
    }
}
