// Stand-in for CameraX's Logger.
package support

import android.util.Log

object Logger {
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
