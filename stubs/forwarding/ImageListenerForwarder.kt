// Stand-in for CameraX's listener lambda that reports the wrapping reader instead of the wrapped one.
package forwarding

import cameraimpl.ImageAvailableListener
import cameraimpl.ImageQueue

class ImageListenerForwarder(val reader: ImageQueue, kind: Int, val listener: ImageAvailableListener?) : ImageAvailableListener {
    override fun onImageAvailable(reader: ImageQueue) {
        listener?.onImageAvailable(this.reader)
    }
}
