// Stand-in for CameraX's SurfaceConfig.transformSurfaceConfig; the camera engine is not rebuilt.
package camerautil

object SurfaceSpecs {
    @JvmStatic
    fun transform(format: Int, size: Any?, sizeDefinition: Any?, mode: Int, source: Any?, kind: Any?): Any? =
        listOf(format, size, kind)
}
