// Stand-in for CameraX's groupable feature: a type and a value; supported when the camera lists it.
package feature

import camera.CameraInfo
import featuretype.FeatureType
import session.CameraSession

data class Feature(val featureType: FeatureType, val value: Any?) {
    fun type(): FeatureType = featureType

    fun isSupportedBy(camera: CameraInfo, session: CameraSession): Boolean = this in camera.supportedFeatures
}
