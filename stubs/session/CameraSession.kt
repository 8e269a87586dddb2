// Stand-in for CameraX's SessionConfig: its features and use cases.
package session

import feature.Feature
import usecase.UseCase

class CameraSession(val features: Set<Feature>, val useCases: List<UseCase>)
