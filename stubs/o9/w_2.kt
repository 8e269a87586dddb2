// Stand-in for WorkManager's Logger (shrunk name): e() gives it, a logs at debug level.
package o9

import android.util.Log

class w_2 private constructor() {
    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = w_2()

        @JvmStatic
        fun e() = instance
    }
}
