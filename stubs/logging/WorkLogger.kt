// Stand-in for WorkManager's Logger.
package logging

import android.util.Log

object WorkLogger {
    @JvmStatic
    fun get() = this

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
