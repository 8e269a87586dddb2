// Stand-in for media3's Assertions and Log.
package app.media

import android.util.Log

object MediaChecks {
    @JvmStatic fun checkArgument(condition: Boolean, message: String? = null) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /** The outlined form that takes the message first. */
    @JvmStatic fun checkArgument(message: String, condition: Boolean) = checkArgument(condition, message)

    @JvmStatic fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    /**
     * A null reference throws IllegalStateException here, while media3's checkNotNull throws
     * NullPointerException.
     */
    @JvmStatic fun <T> checkNotNull(reference: T?): T = reference ?: throw IllegalStateException()

    @JvmStatic fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
