// Stand-in for CameraX's ImageReaderProxy.
package cameraimpl

import android.view.Surface
import capture.WrappedImage
import java.util.concurrent.Executor

interface ImageQueue {
    fun acquireLatestImage(): WrappedImage?

    fun acquireNextImage(): WrappedImage?

    fun close()

    fun getHeight(): Int

    fun getWidth(): Int

    fun getImageFormat(): Int

    fun getMaxImages(): Int

    fun getSurface(): Surface?

    fun setOnImageAvailableListener(listener: ImageAvailableListener?, executor: Executor?)

    fun clearOnImageAvailableListener()
}
