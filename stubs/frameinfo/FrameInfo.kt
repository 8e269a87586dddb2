// Stand-in for CameraX's CameraCaptureResultImageInfo.
package frameinfo

import capture.ImageFrame
import tagging.TimestampedInfo

class FrameInfo(@JvmField val result: TimestampedInfo) : ImageFrame.Info {
    override fun getTimestamp() = result.timestamp
}
