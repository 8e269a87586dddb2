// Stand-in for classes that share one shrunk name: media3's DefaultAudioProcessorChain (its
// processors), CameraX's SupportedOutputSizesSorter (the camera engine is not rebuilt) and a
// holder of one value (WebvttSubtitle's cue list, a service's creation context).
package androidx.lifecycle

import android.util.Size

class e1_2(@JvmField val a: Any?) {
    var camera: Any? = null
    var sensorSize: Size? = null

    constructor(processors: Array<out a6.d_2>) : this(processors as Any?)

    constructor(camera: Any?, sensorSize: Size?) : this(null) {
        this.camera = camera
        this.sensorSize = sensorSize
    }

    @Suppress("UNCHECKED_CAST")
    val processors: Array<out a6.d_2>
        get() = a as Array<out a6.d_2>

    fun V(config: Any?): Any? = emptyList<Size>()
}
