// Stand-in for CameraX's capture-type lookup of a use case.
package capture

import usecase.UseCase

object CaptureTypes {
    @JvmStatic
    fun forUseCase(useCase: UseCase): List<Any?> = useCase.captureTypes
}
