// Stand-in for CameraX's resolved feature group.
package featuregroup

import feature.Feature

class FeatureGroup(val features: Set<Feature>)
