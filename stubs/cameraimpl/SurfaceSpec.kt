// Stand-in for CameraX's SurfaceConfig.
package cameraimpl

object SurfaceSpec {
    const val DEFAULT_STREAM_KIND = 0
}
