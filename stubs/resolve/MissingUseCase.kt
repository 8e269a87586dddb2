// Stand-in for CameraX's "required use case missing" result.
package resolve

import feature.Feature

class MissingUseCase(val reason: String, val feature: Feature)
