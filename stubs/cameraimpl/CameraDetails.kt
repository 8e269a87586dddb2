// Stand-in for CameraX's CameraInfoInternal.
package cameraimpl

import android.graphics.Rect

interface CameraDetails {
    fun getCameraId(): String

    fun getSensorRect(): Rect?
}
