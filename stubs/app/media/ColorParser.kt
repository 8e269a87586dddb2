// Stand-in for media3's ColorParser.
package app.media

import android.graphics.Color

object ColorParser {
    @JvmStatic fun parseCssColor(value: String, alpha: Boolean): Int = Color.parseColor(value)
}
