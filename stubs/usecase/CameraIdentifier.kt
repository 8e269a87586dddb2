// Stand-in for CameraX's CameraIdentifier.
package usecase

data class CameraIdentifier(val ids: List<String>, val compatibilityId: Any?) {
    fun id(): String = ids[0]
}
