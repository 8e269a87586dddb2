// Stand-in for the barcode scanner plugin's start parameters.
package preview

class CameraInfo(
    val textureId: Long, val width: Double, val height: Double, val naturalDeviceOrientation: Int,
    val handlesCropAndRotation: Boolean, val sensorOrientation: Int, val currentTorchState: Int,
    val numberOfCameras: Int, val cameraDirection: Int?
)
