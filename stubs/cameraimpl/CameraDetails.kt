// Stand-in for CameraX's CameraInfoInternal: the camera's id, sensor area and supported features.
package cameraimpl

import android.graphics.Rect
import feature.Feature

interface CameraDetails {
    fun getCameraId(): String

    fun getSensorRect(): Rect?

    val supportedFeatures: Set<Feature> get() = emptySet()
}
