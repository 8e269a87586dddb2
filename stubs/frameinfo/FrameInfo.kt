// Stand-in for CameraX's CameraCaptureResultImageInfo.
package frameinfo

import tagging.TimestampedInfo

class FrameInfo(@JvmField val result: TimestampedInfo)
