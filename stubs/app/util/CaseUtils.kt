// Stand-in for media3's Util.toLowerInvariant.
package app.util

import java.util.Locale

object CaseUtils {
    @JvmStatic fun normalize(text: String): String = text.lowercase(Locale.US)
}
