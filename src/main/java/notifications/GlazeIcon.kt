/*
 * Creates the high-importance "glaze_messages" channel at most once, so repeated calls do nothing
 * once it exists.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** The notification channel that push messages are posted on. */
object GlazeIcon {
    @JvmStatic
    fun ensureChannel(context: Context) {
        // Notification channels exist only from API 26; earlier versions have nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)
        if (manager.getNotificationChannel("glaze_messages") == null) {
            manager.createNotificationChannel(
                NotificationChannel("glaze_messages", "Messages", NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }
}
