// Stand-in for CameraX's feature-group validation: a group may hold one feature of each type.
package shared

import cameraimpl.CameraDetails
import featuregroup.FeatureGroup
import session.CameraSession

object FeatureGroupValidator {
    fun validate(camera: CameraDetails, session: CameraSession, group: FeatureGroup) {
        require(group.features.distinctBy { it.type() }.size == group.features.size) { "Conflicting features: " + group.features }
    }
}
