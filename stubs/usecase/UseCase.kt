// Stand-in for CameraX's UseCase with its capture type; the camera engine is not rebuilt.
package usecase

import cameraimpl.CameraDetails
import cameraimpl.StreamSpecInfo
import cameraimpl.UseCaseOptions
import featuregroup.UseCaseType

open class UseCase(val captureType: UseCaseType?) {
    lateinit var currentConfig: UseCaseOptions
    @JvmField var attachedSpec: StreamSpecInfo? = null
    @JvmField var captureTypes: List<Any?> = emptyList()

    open fun mergeConfigs(camera: CameraDetails, extended: Any?, defaults: Any?): UseCaseOptions = currentConfig
}
