/*
 * Turns each incoming Firebase push into a high-priority notification that opens the app's
 * launcher activity. onMessageReceived reads the title and body from the message's notification
 * part, or from its data map when that part has none. onNewToken sets token_dirty in the
 * glaze_push preferences but does not store the token.
 */
package com.altetia.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage

import notifications.GlazeIcon

class GlazePushService : FirebaseMessagingService() {

    override fun onMessageReceived(msg: RemoteMessage) {
        // Usa a notificacao do payload; sem ela, recorre a title/body em data.
        val bundle: Bundle = msg.bundle
        // A bundle that carries notification keys but was not parsed into a notification is turned
        // into one here, so the n?.title lookup below can read it.
        if (msg.notification == null && NotificationParams.isNotification(bundle)) {
            msg.notification = RemoteMessage.Notification(NotificationParams(bundle))
        }

        val n = msg.notification
        // With no title from either source, nothing is shown; a missing body becomes an empty
        // string instead.
        val title = n?.title ?: msg.data["title"] as String? ?: return
        val body = n?.body ?: msg.data["body"] as String? ?: ""

        GlazeIcon.ensureChannel(this)
        // Without a launch intent for this package the message is dropped. The flags reuse an
        // existing task and clear any activities above the launched one.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
            ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            ?: return
        val pi = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(this, "glaze_messages")
        builder.setSmallIcon(R.drawable.ic_stat_glaze)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_launcher_foreground))
        builder.setColor(0xFF00FFC2.toInt())
        builder.setContentTitle(title)
        builder.setContentText(body)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(body)
        builder.setStyle(style)
        // prioridade alta
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setAutoCancel(true)
        builder.setContentIntent(pi)
        val notif: Notification = builder.build()

        try {
            // The id is the current time in milliseconds kept within Int range, so separate
            // messages normally get separate ids and do not replace each other. Without
            // notification permission, notify throws SecurityException, which is ignored.
            NotificationManagerCompat.from(this).notify((System.currentTimeMillis() % Int.MAX_VALUE).toInt(), notif)
        } catch (e: SecurityException) { /* permissao POST_NOTIFICATIONS nao concedida */ }
    }

    override fun onNewToken(token: String) {
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // The token reaches the log only in debuggable builds.
            Log.d("GlazePush", "token=$token")
        }
        getSharedPreferences("glaze_push", MODE_PRIVATE).edit()
            .putBoolean("token_dirty", true).apply()
    }
}
