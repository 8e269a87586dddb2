package diagnostics

import android.util.Log

/** Stand-in for media3's Log under a shrunk name: warnings go to the Android log. */
object Reporter {
    @JvmStatic
    fun report(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
