// Stand-in for CameraX's CameraUseCaseAdapter.getConfigs and isVideoCapture.
package streamspec

import android.util.Range
import cameraimpl.ConfigFactory
import combination.CameraCapability
import camerautil.UseCaseChecks
import usecase.UseCase

object StreamSpecUtils {
    /**
     * Unlike CameraX, ignores the factory and leaves defaults null.
     */
    @JvmStatic
    fun resolveConfigPairs(useCases: ArrayList<UseCase>, factory: ConfigFactory?, capability: CameraCapability?, frameRate: Range<Int>): Map<*, *> =
        useCases.associateWith { ConfigPair(it.currentConfig, null) }

    @JvmStatic
    fun isVideoCapture(useCase: UseCase) = UseCaseChecks.isVideoCapture(useCase)
}
