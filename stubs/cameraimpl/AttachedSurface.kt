// Stand-in for CameraX's AttachedSurfaceInfo.
package cameraimpl

class AttachedSurface(vararg values: Any?) {
    @JvmField val values = values.toList()
}
