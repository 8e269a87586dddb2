// Stand-in for media3's Util.SDK_INT.
package media

import android.os.Build

object Platform {
    @JvmField
    val SDK_INT = Build.VERSION.SDK_INT
}
