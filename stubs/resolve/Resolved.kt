// Stand-in for CameraX's supported feature-group result.
package resolve

import featuregroup.FeatureGroup

class Resolved(val group: FeatureGroup) : ResolutionResult()
