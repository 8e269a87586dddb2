// Stand-in for CameraX's UseCase with its capture type.
package usecase

import featuregroup.UseCaseType

open class UseCase(val captureType: UseCaseType?)
