// Stand-in for media3's ColorParser: CSS colours as #rgb, #rrggbb, #rrggbbaa, rgb(), rgba() or a name.
package app.media

import android.graphics.Color

object ColorParser {
    /** [alphaFloat] reads rgba()'s alpha as 0 to 1 rather than 0 to 255. */
    @JvmStatic fun parseCssColor(value: String, alphaFloat: Boolean): Int {
        val s = value.replace(" ", "").lowercase()
        if (s.startsWith("#")) {
            val hex = if (s.length == 4) s.drop(1).map { "$it$it" }.joinToString("") else s.drop(1)
            val alpha = if (hex.length == 8) hex.substring(6).toInt(16) else 255
            return (alpha shl 24) or hex.substring(0, 6).toInt(16)
        }
        if (s.startsWith("rgb")) {
            val parts = s.substringAfter('(').substringBefore(')').split(',')
            val alpha = if (parts.size < 4) 255 else if (alphaFloat) (parts[3].toFloat() * 255).toInt() else parts[3].toInt()
            return Color.argb(alpha, parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        }
        return Color.parseColor(s)
    }
}
