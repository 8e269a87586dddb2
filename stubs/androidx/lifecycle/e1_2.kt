// Stand-in for media3's DefaultAudioSink.DefaultAudioProcessorChain; also a shrunk holder of a value
// (WebvttSubtitle's cue list, a service's creation context).
package androidx.lifecycle

class e1_2(@JvmField val a: Any?) {
    constructor(processors: Array<out a6.d_2>) : this(processors as Any?)

    @Suppress("UNCHECKED_CAST")
    val processors: Array<out a6.d_2>
        get() = a as Array<out a6.d_2>
}
