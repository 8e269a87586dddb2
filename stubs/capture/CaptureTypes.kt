// Stand-in for CameraX's capture-type lookup of a use case.
package capture

import usecase.CameraUseCase

object CaptureTypes {
    @JvmStatic
    fun forUseCase(useCase: CameraUseCase): List<Any?> = useCase.captureTypes
}
