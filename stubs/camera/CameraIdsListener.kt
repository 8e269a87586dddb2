// Stand-in for CameraX's camera-ids update listener.
package camera

interface CameraIdsListener {
    fun onCameraIdsUpdated(ids: List<String>)
}
