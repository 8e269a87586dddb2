// Stand-in for media3's Util.
package app.media

import android.os.Build

object MediaUtil {
    @JvmField val SDK_INT = Build.VERSION.SDK_INT
}
