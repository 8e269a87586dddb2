// Stand-in for media3's Util.
package app.media

import android.os.Build
import java.util.Locale

object MediaUtil {
    @JvmField val SDK_INT = Build.VERSION.SDK_INT
    @JvmField val DEVICE_DEBUG_INFO = "${Build.DEVICE}, ${Build.MODEL}, ${Build.MANUFACTURER}, $SDK_INT"
    @JvmField val EMPTY_BYTE_ARRAY = ByteArray(0)

    /**
     * Only TIME_UNSET passes through here; media3 also keeps TIME_END_OF_SOURCE unchanged.
     */
    @JvmStatic
    fun msToUs(timeMs: Long): Long = if (timeMs == androidx.media3.common.C.TIME_UNSET) timeMs else timeMs * 1000

    @JvmStatic
    fun constrainValue(value: Float, min: Float, max: Float): Float = Math.max(min, Math.min(value, max))

    @JvmStatic
    fun toLowerInvariant(text: String): String = text.lowercase(Locale.US)
}
