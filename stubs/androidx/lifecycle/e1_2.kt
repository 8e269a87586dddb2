// Stand-in for CameraX's SupportedOutputSizesSorter; the camera engine is not rebuilt.
package androidx.lifecycle

import android.util.Size

class e1_2(val camera: Any?, val sensorSize: Size?) {
    fun V(config: Any?): Any? = emptyList<Size>()
}
