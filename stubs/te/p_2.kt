package te

import android.os.Bundle

/** Stand-in for firebase-messaging's RemoteMessage: the message's extras and its notification. */
class p_2(@JvmField val X: Bundle) {
    @JvmField
    var Z: j? = null

    /** The data payload: the extras that are not FCM's own keys. */
    fun a(): Map<String, Any?> = X.keySet()
        .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "collapse_key" }
        .associateWith { X.getString(it) }
}
