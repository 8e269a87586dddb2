// Stand-in for media3's Assertions and Log.
package app.media

import android.util.Log

object MediaChecks {
    @JvmStatic fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    @JvmStatic fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
