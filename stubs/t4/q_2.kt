package t4

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

/** Stand-in for androidx.core's NotificationManagerCompat: posts through the system manager. */
class q_2(private val context: Context) {
    fun b(id: Int, notification: Notification) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    }
}
