// Stand-in for WorkManager's Logger (shrunk name): e() gives it, a logs at debug level, g makes a tag.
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

        /** The log tag with WorkManager's prefix, cut to Android's 23-character tag limit. */
        fun g(tag: String): String = "WM-$tag".take(23)
    }
}
