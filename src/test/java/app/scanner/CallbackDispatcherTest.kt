/*
 * CallbackDispatcher(controller, kind) turns scanner callbacks into replies or messages on the
 * scanner event channel, with the test BinaryMessenger in place of Dart. Kind 1 carries a barcode,
 * 0 an analysis error, 2 a scanner error, 3 the torch state and 4 the zoom scale. Each test runs
 * the main looper before checking what arrived.
 */
package app.scanner

import app.camera.holder.MultiTypeHolder
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val messenger = BinaryMessenger()
    private val controller = ScanController(MultiTypeHolder(messenger))
    private val dart = messenger.listenFromDart("dev.example.mobile_scanner/scanner/event", null)

    @Test
    fun analyzeOutcomeAnswersThePendingResultOnce() {
        val found = BinaryMessenger.Reply()
        // eventSink holds a pending answer. The first outcome answers it, so the later "late"
        // error does not override the barcode.
        controller.eventSink = found
        CallbackDispatcher(controller, 1).invoke(listOf("b"))
        CallbackDispatcher(controller, 0).invoke("late")
        idleMainLooper()
        assertEquals(mapOf("name" to "barcode", "data" to listOf("b")), found.value)
        assertNull(found.errorCode)
        val failed = BinaryMessenger.Reply()
        controller.eventSink = failed
        // An analysis error answers with MOBILE_SCANNER_BARCODE_ERROR and leaves eventSink null.
        CallbackDispatcher(controller, 0).invoke("bad image")
        idleMainLooper()
        assertEquals("MOBILE_SCANNER_BARCODE_ERROR", failed.errorCode)
        assertNull(controller.eventSink)
    }

    @Test
    fun scannerErrorGoesOnlyToTheActiveSink() {
        CallbackDispatcher(controller, 2).invoke("camera lost")
        idleMainLooper()
        // After Dart cancels the stream the stale error has no listener, so only the first error
        // is recorded.
        messenger.cancelFromDart("dev.example.mobile_scanner/scanner/event", null)
        CallbackDispatcher(controller, 2).invoke("stale")
        idleMainLooper()
        assertEquals(listOf("MOBILE_SCANNER_BARCODE_ERROR"), dart.errorCodes)
    }

    @Test
    fun torchAndZoomStatesGoToTheEventStream() {
        // Torch and zoom values pass through unchanged, each wrapped with its event name.
        CallbackDispatcher(controller, 3).invoke(1)
        CallbackDispatcher(controller, 4).invoke(0.5)
        idleMainLooper()
        assertEquals(listOf(mapOf("name" to "torchState", "data" to 1), mapOf("name" to "zoomScaleState", "data" to 0.5)), dart.values)
    }
}
