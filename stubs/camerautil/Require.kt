// Stand-in for CameraX's Preconditions.checkArgument.
package camerautil

/**
 * Takes the message before the condition, the reverse of Preconditions.checkArgument.
 */
object Require {
    @JvmStatic
    fun argument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
