// Stand-in for CameraX's StreamSpec.
package cameraimpl

import android.util.Range
import android.util.Size

class StreamSpecInfo(@JvmField val resolution: Size?, @JvmField val dynamicRange: Any?, @JvmField val implementationOptions: Any?) {
    companion object {
        @JvmField val FRAME_RATE_UNSPECIFIED = Range(0, 0)
    }
}
