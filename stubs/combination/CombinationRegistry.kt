// Stand-in for CameraX's Camera2DeviceSurfaceManager: supported combinations by camera id.
package combination

class CombinationRegistry {
    @JvmField val byCameraId = HashMap<String, SupportedCombinations>()
}
