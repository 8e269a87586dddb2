// Stand-in for CameraX's CameraConfig.
package cameraimpl

interface CameraSetup : ReadableOptions {
    companion object {
        const val CONFIG_FACTORY_OPTION = "camerax.core.camera.useCaseConfigFactory"
    }
}
