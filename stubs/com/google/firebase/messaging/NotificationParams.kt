// Stand-in for firebase-messaging's NotificationParams: the notification keys of a message's extras.
package com.google.firebase.messaging

import android.os.Bundle

class NotificationParams(@JvmField val bundle: Bundle) {
    companion object {
        /** Whether the extras carry a notification to show. */
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean = bundle.getString("gcm.n.e") == "1"
    }
}
