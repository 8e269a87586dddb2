// Stand-in for CameraX's use-case checks.
package camerautil

import featuregroup.UseCaseType
import usecase.UseCase

object UseCaseChecks {
    fun isVideoCapture(useCase: UseCase): Boolean = useCase.captureType == UseCaseType.VIDEO_CAPTURE
}
