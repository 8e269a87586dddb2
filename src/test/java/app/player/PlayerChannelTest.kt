package app.player

import app.tasks.RecordingResult
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerChannelTest {
    @Test fun methodsPostTheSessionsTasks() {
        val m = manager()
        val entry = session(m)
        open(entry)
        val result = RecordingResult()
        val channel = PlayerChannel(RuntimeEnvironment.getApplication(), m)
        fun call(method: String, vararg args: Pair<String, Any>) = channel.onMethodCall(MethodCall(method, mapOf("id" to "p", *args)), result)
        call("seek", "positionMs" to 20_000)
        call("speed", "value" to 2.0)
        call("pause")
        call("levelingStatus")
        idle()
        assertEquals(20_000L, entry.player.A())
        assertEquals(2f, entry.player.j0.o.a)
        assertFalse(entry.player.G())
        assertEquals(1, entry.sink.of("levelingStatus").size)
        call("play")
        call("other")
        channel.onMethodCall(MethodCall("seek", null), result)
        idle()
        assertTrue(entry.player.G())
        assertEquals(listOf("notImplemented"), result.replies[5])
        assertEquals("no_id", result.replies[6][1])
    }
}
