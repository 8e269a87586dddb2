package com.google.firebase.messaging

import android.os.Bundle

/** Stand-in for firebase-messaging's RemoteMessage: the message's extras and its notification. */
class RemoteMessage(@JvmField val bundle: Bundle) {
    @JvmField
    var notification: Notification? = null

    /** The data payload: the extras that are not FCM's own keys. */
    val data: Map<String, Any?>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "collapse_key" }
            .associateWith { bundle.getString(it) }

    /** Stand-in for RemoteMessage.Notification: a message's title and body. */
    class Notification(params: NotificationParams) {
        val title: String? = params.bundle.getString("gcm.n.title")
        val body: String? = params.bundle.getString("gcm.n.body")
    }
}
