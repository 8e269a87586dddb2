// Stand-in for classes that share one shrunk name: media3's DefaultAudioProcessorChain (its
// processors) and CameraX's SupportedOutputSizesSorter (the camera engine is not rebuilt).
package androidx.lifecycle

import android.util.Size

class e1_2 private constructor(val processors: Array<out a6.d_2>, val camera: Any?, val sensorSize: Size?) {
    constructor(processors: Array<out a6.d_2>) : this(processors, null, null)

    constructor(camera: Any?, sensorSize: Size?) : this(emptyArray(), camera, sensorSize)

    fun V(config: Any?): Any? = emptyList<Size>()
}
