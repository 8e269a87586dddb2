// Stand-in for firebase-messaging's ProxyNotificationPreferences.
package storage

import android.content.Context
import android.content.SharedPreferences

object SharedPrefs {
    @JvmStatic
    fun get(context: Context?): SharedPreferences =
        context!!.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
