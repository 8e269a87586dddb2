// Stand-in for firebase-messaging's service base: it is handed the intent that the FCM client
// delivers and calls the message or new-token hook.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.google.firebase.MESSAGING_EVENT" -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            "com.google.firebase.messaging.NEW_TOKEN" -> onNewToken(intent.getStringExtra("token") ?: "")
        }
        return START_NOT_STICKY
    }

    /** A message came. */
    open fun onMessageReceived(msg: RemoteMessage) {}

    /** The token changed. */
    open fun onNewToken(token: String) {}
}
