// Stand-in for CameraX's ImageReaderProxy.
package cameraimpl

import android.view.Surface
import capture.ImageFrame
import java.util.concurrent.Executor

interface ImageQueue {
    fun acquireLatestImage(): ImageFrame?

    fun acquireNextImage(): ImageFrame?

    fun close()

    fun getHeight(): Int

    fun getWidth(): Int

    fun getImageFormat(): Int

    fun getMaxImages(): Int

    fun getSurface(): Surface?

    fun setOnImageAvailableListener(listener: ImageAvailableListener?, executor: Executor?)

    fun clearOnImageAvailableListener()
}
