// Stand-in for a CameraX camera: its info's camera-state LiveData.
package camera

import androidx.lifecycle.d0_2

class ComponentHost {
    private val state = d0_2<Any?>()

    fun info() = this

    fun cameraState() = state
}
