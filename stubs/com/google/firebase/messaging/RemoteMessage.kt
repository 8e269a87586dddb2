package com.google.firebase.messaging

import android.os.Bundle
import te.j

/** Stand-in for firebase-messaging's RemoteMessage: the message's extras and its notification. */
class RemoteMessage(@JvmField val bundle: Bundle) {
    @JvmField
    var notification: j? = null

    /** The data payload: the extras that are not FCM's own keys. */
    val data: Map<String, Any?>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "collapse_key" }
            .associateWith { bundle.getString(it) }
}
