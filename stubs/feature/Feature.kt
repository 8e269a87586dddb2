// Stand-in for CameraX's groupable feature: a type and a value; supported when the camera lists it.
package feature

import cameraimpl.CameraDetails
import featuretype.FeatureType
import session.CameraSession

data class Feature(val featureType: FeatureType, val value: Any?) {
    fun type(): FeatureType = featureType

    fun isSupportedBy(camera: CameraDetails, session: CameraSession): Boolean = this in camera.supportedFeatures
}
