// Stand-in for media3's DefaultAudioSink.Builder.
package i6

/**
 * Holds plain fields only, where media3's builder has setters and a build() that makes the sink.
 */
class w_2 {
    var a = false
    var b: android.content.Context? = null
    var c: Any? = null
    var d: androidx.lifecycle.e1_2? = null
    var e: Any? = null
    var f: Any? = null
    var g: Any? = null
}
