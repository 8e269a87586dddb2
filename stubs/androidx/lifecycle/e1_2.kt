// Stand-in for media3's DefaultAudioSink.DefaultAudioProcessorChain.
package androidx.lifecycle

class e1_2(val processors: Array<out a6.d_2>)
