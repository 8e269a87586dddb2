// Stand-in for CameraX's SettableImageProxy.
package capture

import android.util.Size
import frameinfo.FrameInfo

class WrappedImage(@JvmField val image: ImageFrame, @JvmField val size: Size, @JvmField val info: FrameInfo) : ImageFrame {
    override fun getWidth() = size.width

    override fun getHeight() = size.height

    override fun getImageInfo() = info
}
