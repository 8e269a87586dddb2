// Stand-in for CameraX's UseCase; the camera engine is not rebuilt.
package usecase

import cameraimpl.CameraDetails
import cameraimpl.StreamSpecInfo
import cameraimpl.UseCaseOptions

open class CameraUseCase(@JvmField var currentConfig: UseCaseOptions) {
    @JvmField var attachedSpec: StreamSpecInfo? = null
    @JvmField var captureTypes: List<Any?> = emptyList()
    @JvmField var videoCapture = false

    open fun mergeConfigs(camera: CameraDetails, extended: Any?, defaults: Any?): UseCaseOptions = currentConfig
}
