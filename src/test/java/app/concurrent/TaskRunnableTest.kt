/*
 * Exercises TaskRunnable, whose constructor takes a few collaborators plus a trailing integer that
 * picks what run() does. Each test calls run() directly on the test thread and then inspects what
 * the collaborators recorded: replies in a RecordingResult, SharedPreferences contents, messenger
 * requests, billing use case fields or plugin state. Only the callable case goes through a
 * Handler, so only that test has to drain the main looper before asserting.
 */
package app.concurrent

import acknowledge.AcknowledgeParams
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.tasks.RecordingResult
import billing.BillingConstants
import billing.BillingService
import billing.QueryParams
import com.revenuecat.purchases.google.usecase.a_2
import com.revenuecat.purchases.google.usecase.c_2
import consume.ConsumeParams
import io.flutter.plugin.common.MethodCall
import messaging.IncomingMessage
import messaging.MessengerClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plugin.PluginState
import plugin.StateUpdate
import storage.SecureStorage
import storage.SecureStoragePlugin
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    /**
     * Robolectric's application, whose SharedPreferences are real and start empty in each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun callableResultIsPostedToTheHandler() {
        val received = ArrayList<Any?>()
        val handler = Handler(Looper.getMainLooper())
        // Kind 0 posts the callable's value to the handler instead of delivering it inline; a
        // throwing callable posts null, as the second entry shows.
        TaskRunnable(CallableTask { "font" }, ResultHolder { received.add(it) }, handler, 0).run()
        TaskRunnable(CallableTask { throw Exception("no font") }, ResultHolder { received.add(it) }, handler, 0).run()
        assertTrue(received.isEmpty())
        // Draining the main looper delivers both posts in the order they were made.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("font", null), received)
    }

    /**
     * Seeds the legacy encrypted preferences file with the given entries, then runs kind 1 with an
     * "init" MethodCall whose "options" argument is the given map.
     */
    private fun setUp(options: Map<String, Any>, legacy: Map<String, String>): Pair<SecureStorage, RecordingResult> {
        val legacyFile = app.getSharedPreferences("FlutterSecureStorage_encrypted", Context.MODE_PRIVATE).edit()
        legacy.forEach { (k, v) -> legacyFile.putString(k, v) }
        // commit writes synchronously, so the legacy entries are in place before init reads them.
        legacyFile.commit()
        val storage = SecureStorage(app)
        val result = RecordingResult()
        TaskRunnable(SecureStoragePlugin(storage), MethodCall("init", mapOf("options" to options)), result, 1).run()
        return storage to result
    }

    @Test
    fun secureStorageIsSetUpAndLegacyDataMigrated() {
        // With migrateOnAlgorithmChange set, the legacy value reappears in storage.preferences and
        // the configuration file records ENCRYPTED_PREFERENCES_MIGRATED as true.
        val (storage, result) = setUp(mapOf("migrateOnAlgorithmChange" to "true"), mapOf("FlutterSecureStorage_key" to "secret"))
        assertEquals("secret", storage.preferences.getString("FlutterSecureStorage_key", null))
        assertTrue(app.getSharedPreferences("FlutterSecureStorageConfiguration", 0).getBoolean("ENCRYPTED_PREFERENCES_MIGRATED", false))
        assertEquals(listOf(listOf("success", null)), result.replies)
    }

    @Test
    fun legacyDataWithMigrationOffFailsTheCall() {
        // Without that option, legacy data leaves preferences null and the single reply carries
        // "Exception encountered" as its code.
        val (storage, result) = setUp(mapOf<String, Any>(), mapOf("FlutterSecureStorage_key" to "secret"))
        assertEquals(null, storage.preferences)
        assertEquals("Exception encountered", result.replies.single()[1])
    }

    @Test
    fun reportErrorSendsTheMessageAndTrace() {
        val result = RecordingResult()
        // reportError uses only the runnable's result, so the task and call can be null; an
        // exception with no message is reported as "Unknown error", with its stack trace as the
        // fourth element.
        TaskRunnable.reportError(TaskRunnable(null, null, result, 1), IllegalStateException())
        val (kind, code, message, trace) = result.replies.single()
        assertEquals(listOf("error", "Exception encountered", "Unknown error"), listOf(kind, code, message))
        assertTrue((trace as String).contains("IllegalStateException"))
    }

    @Test
    fun deliveredMessageIsAcknowledged() {
        // The latch starts at 2 so a single count-down is visible: the message that has an id is
        // acknowledged without touching the latch, while the empty intent brings it to 1.
        val latch = CountDownLatch(2)
        // Both extras are copied into the request data, and supports_message_handled is added as
        // true.
        val intent = Intent().putExtra("google.message_id", "m1").putExtra("google.product_id", 5)
        TaskRunnable(app, IncomingMessage(intent), latch, 2).run()
        val request = MessengerClient.getInstance(app).sent.last()
        assertEquals(2, request.what)
        assertEquals("m1", request.data.getString("google.message_id"))
        assertEquals(5, request.data.getInt("google.product_id"))
        assertTrue(request.data.getBoolean("supports_message_handled"))
        assertEquals(2L, latch.count)
        TaskRunnable(app, IncomingMessage(Intent()), latch, 2).run()
        assertEquals(1L, latch.count)
    }

    @Test
    fun consumeTimeoutIsReportedWithTheToken() {
        val useCase = a_2()
        // Kind 3 takes the use case before the params and hands it the shared timeout result (the
        // same instance) together with the purchase token.
        TaskRunnable(BillingService(), useCase, ConsumeParams("tok"), 3).run()
        assertSame(BillingConstants.timeoutResult, useCase.result)
        assertEquals("tok", useCase.purchaseToken)
    }

    @Test
    fun billingCallsAnswerUnpaid() {
        // With a default BillingService, the query gets response code 3 and no product details,
        // while consume and acknowledge both get 8; consume also passes back its token.
        val query = c_2()
        TaskRunnable(BillingService(), QueryParams(), query, 4).run()
        assertEquals(3, query.result.responseCode)
        assertTrue(query.details.productDetails.isEmpty())
        val consume = a_2()
        TaskRunnable(BillingService(), ConsumeParams("tok"), consume, 5).run()
        assertEquals(8 to "tok", consume.result.responseCode to consume.purchaseToken)
        val acknowledge = a_2()
        TaskRunnable(BillingService(), AcknowledgeParams(), acknowledge, 6).run()
        assertEquals(8, acknowledge.result.responseCode)
    }

    @Test
    fun stateUpdateIsAppliedAndAnswered() {
        val state = PluginState()
        val result = RecordingResult()
        // Kind 7 copies the update's map into PluginState.values and replies success with a null
        // value.
        TaskRunnable(state, StateUpdate(mapOf("enabled" to true)), result, 7).run()
        assertEquals(true, state.values["enabled"])
        assertEquals(listOf(listOf("success", null)), result.replies)
    }
}
