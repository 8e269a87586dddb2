// Stand-in for CameraX's Preview.
package usecase

import featuregroup.UseCaseType

class PreviewUseCase : UseCase(UseCaseType.PREVIEW)
