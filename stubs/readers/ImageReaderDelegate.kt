// Stand-in for the CameraX ImageReaderProxy that a reader wraps.
package readers

import android.view.Surface
import cameraimpl.ImageAvailableListener
import capture.ImageFrame
import java.util.concurrent.Executor

interface ImageReaderDelegate {
    fun acquireLatestImage(): ImageFrame?

    fun acquireNextImage(): ImageFrame?

    fun close()

    fun getHeight(): Int

    fun getWidth(): Int

    fun getImageFormat(): Int

    fun getMaxImages(): Int

    fun getSurface(): Surface?

    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor?)

    fun clearOnImageAvailableListener()
}
