// Stand-in for CameraX's Logger.
package shared

import android.util.Log

object Logger {
    /**
     * Always logs here, while CameraX's Logger first checks its minimum log level.
     */
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String, t: Throwable? = null) {
        Log.e(tag, message, t)
    }

    fun warn(tag: String, message: String, t: Throwable) {
        Log.w(tag, message, t)
    }
}
