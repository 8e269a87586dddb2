// Stand-in for CameraX's SurfaceConfig and its transformSurfaceConfig; the camera engine is not rebuilt.
package cameraimpl

object SurfaceSpec {
    const val DEFAULT_STREAM_KIND = 0

    @JvmStatic
    fun transform(format: Int, size: Any?, sizeDefinition: Any?, mode: Int, source: Any?, kind: Any?): Any? =
        listOf(format, size, kind)
}
