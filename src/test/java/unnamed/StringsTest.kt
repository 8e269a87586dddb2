/*
 * Checks the Strings helpers: joining and formatting text, a warning written to the Android log,
 * and passing a log level to a handler. It also covers small arithmetic, building maps, collecting
 * error messages from results, and a cast check that only null passes.
 */
package unnamed

import com.revenuecat.purchases.LogHandler
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.ui.revenuecatui.helpers.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StringsTest {
    @Test
    fun buildsText() {
        assertEquals("ab/", Strings.joinWithChar('/', "a", "b"))
        assertEquals("w3x4", Strings.concatIntPair("w", 3, 4, "x"))
        assertEquals("(1,2)", Strings.concatMixed("(", 1, ",", 2, ")"))
        assertEquals("a7b", Strings.newBuilderWithInt(7, "a", "b").toString())
        val builder = StringBuilder("n=")
        // Formats with the array's first element, 1, appends the result to the builder, and
        // returns the builder's whole text, so the return value and the builder agree.
        assertEquals("n=1;", Strings.appendFormatted(arrayOf<Any?>(1, 2, 3), 2, "%d;", builder))
        assertEquals("n=1;", builder.toString())
        // A null error part is written as the text null.
        assertEquals("e: null!", Strings.formatError("e: ", null, "!", ""))
    }

    @Test
    fun reportsWarnings() {
        Strings.failWithInt(3, "Unknown focus change type: ", "AudioFocusManager")
        val entry = ShadowLog.getLogsForTag("AudioFocusManager").single()
        assertEquals("Unknown focus change type: 3", entry.msg)
        val lines = mutableListOf<String>()
        // The handler's d receives the builder's text plus the level name, "[WARN", as its first
        // argument and "tag" as its second.
        Strings.logLevel(LogLevel.WARN, StringBuilder("["), object : LogHandler {
            override fun d(tag: String, msg: String) {
                lines += "$tag|$msg"
            }
        }, "tag")
        assertEquals(listOf("[WARN|tag"), lines)
    }

    @Test
    fun computesNumbers() {
        // sum3(42, 5, 6) gives 13, so the first argument contributes 2, not 42.
        assertEquals(2 + 5 + 6, Strings.sum3(42, 5, 6))
        // When the last argument is the larger, it wins, giving 90. With 0 instead, the result 85
        // comes from the other arguments.
        assertEquals(90, Strings.scaledMax(100, 3, 4, 5, 90))
        assertEquals(85, Strings.scaledMax(100, 3, 4, 10, 0))
        // Adds the first argument to the text's hash code and multiplies the sum by the last
        // argument.
        assertEquals(("ab".hashCode() + 1) * 31, Strings.hashWithText(1, "ab", 31))
    }

    @Test
    fun buildsMaps() {
        val source = hashMapOf<Any?, Any?>("k" to 1)
        // The copy keeps the value it saw when it was made, ignores later changes to the source,
        // and rejects writes.
        val copy = Strings.unmodifiableCopy(source)
        source["k"] = 2
        assertEquals(1, copy["k"])
        assertThrows(UnsupportedOperationException::class.java) { (copy as MutableMap<Any?, Any?>)["x"] = 0 }
        val map = HashMap<Any?, Any?>()
        // Two puts under the same key keep the later value, 2.
        Strings.putTwo(1, map, "a", 2, "a")
        assertEquals(mapOf("a" to 2), map)
    }

    @Test
    fun collectsErrorsOrNull() {
        // Gives null when no result is an Error, and otherwise the messages of the errors.
        assertNull(Strings.collectErrorsOrNull(arrayOf(Result.Success(1))))
        assertEquals(listOf("bad"), Strings.collectErrorsOrNull(arrayOf(Result.Success(1), Result.Error("bad"))).toList())
    }

    @Test
    fun castGuardPassesOnlyNull() {
        // Passes for null and throws ClassCastException for a String.
        Strings.checkIsNull(null)
        assertThrows(ClassCastException::class.java) { Strings.checkIsNull("x") }
    }
}
