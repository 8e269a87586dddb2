// Stand-in for androidx.core's NotificationCompat.Builder: keeps what is set and builds a real
// Notification from it.
package t4

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

class k_2(private val context: Context, private val channelId: String) {
    /** Holds the small icon and the flags. */
    @JvmField
    val v = Notification()

    /** Title. */
    @JvmField
    var e: CharSequence? = null

    /** Text. */
    @JvmField
    var f: CharSequence? = null

    /** Colour. */
    @JvmField
    var r = 0

    /** Priority. */
    @JvmField
    var j = 0

    /** Content intent. */
    @JvmField
    var g: PendingIntent? = null

    private var largeIcon: Bitmap? = null
    private var style: i_2? = null

    fun e(icon: Bitmap?) {
        largeIcon = icon
    }

    fun f(style: i_2) {
        this.style = style
    }

    fun d(flag: Int, on: Boolean) {
        v.flags = if (on) v.flags or flag else v.flags and flag.inv()
    }

    @Suppress("DEPRECATION")
    fun b(): Notification {
        val builder = Notification.Builder(context, channelId)
            .setSmallIcon(v.icon)
            .setLargeIcon(largeIcon)
            .setColor(r)
            .setContentTitle(e)
            .setContentText(f)
            .setContentIntent(g)
            .setPriority(j)
        style?.let { builder.setStyle(Notification.BigTextStyle().bigText(it.b)) }
        return builder.build().also { it.flags = it.flags or v.flags }
    }

    companion object {
        /** The text cut to the 5120 characters that a notification keeps. */
        @JvmStatic
        fun c(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
