// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package cameraimpl

fun interface ImageAvailableListener {
    fun onImageAvailable(reader: ImageQueue)
}
