// Stand-in for CameraX's ImageCapture.
package usecase

import featuregroup.UseCaseType

class CaptureUseCase : UseCase(UseCaseType.IMAGE_CAPTURE)
