// Stand-in for CameraX's VirtualCameraCaptureResult.
package tagging

import cameraimpl.TagSet

class TimestampedInfo(val base: Any?, @JvmField val tags: TagSet, @JvmField val timestamp: Long)
