/*
 * ResultPoster(reply, kind) answers a scanner start request. Kind 0 turns a CameraInfo into the
 * map Dart reads, and kind 1 turns a start failure into an error code chosen by exception type.
 * Any other exception falls back to MOBILE_SCANNER_GENERIC_ERROR.
 */
package app.scanner

import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import preview.CameraInfo
import scanner.AlreadyStartedException
import scanner.CameraException
import scanner.NoCameraException

@RunWith(RobolectricTestRunner::class)
class ResultPosterTest {
    @Test
    fun startedScannerAnswersWithItsParameters() {
        val reply = BinaryMessenger.Reply()
        // The arguments fill textureId, width, height, natural orientation,
        // handlesCropAndRotation, sensor orientation, torch state, camera count and direction, in
        // that order. The texture id goes out as a Long, and the size is nested under "size".
        ResultPoster(reply, 0).invoke(CameraInfo(3, 640.0, 480.0, 0, true, 90, 1, 2, 1))
        idleMainLooper()
        val expected = mapOf("textureId" to 3L, "size" to mapOf("width" to 640.0, "height" to 480.0),
            "naturalDeviceOrientation" to 0, "handlesCropAndRotation" to true, "sensorOrientation" to 90,
            "currentTorchState" to 1, "numberOfCameras" to 2, "cameraDirection" to 1)
        assertEquals(expected, reply.value)
    }

    @Test
    fun startFailureAnswersWithTheCodeOfItsKind() {
        val replies = listOf(AlreadyStartedException(), CameraException(), NoCameraException(), IllegalStateException())
            .map { e -> BinaryMessenger.Reply().also { ResultPoster(it, 1).invoke(e) } }
        idleMainLooper()
        assertEquals(listOf("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "MOBILE_SCANNER_CAMERA_ERROR",
            "MOBILE_SCANNER_NO_CAMERA_ERROR", "MOBILE_SCANNER_GENERIC_ERROR"), replies.map { it.errorCode })
    }
}
