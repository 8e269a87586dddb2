// Stand-in for media3's WebvttCueParser: settings as name:value pairs; cue text with its tags dropped and entities decoded;
// a cue's timing, text lines and the styles that select it.
package app.webvtt

import android.text.TextUtils
import app.media.ParsableByteArray
import java.nio.charset.StandardCharsets
import java.util.regex.Matcher
import java.util.regex.Pattern
import webvtt.WebvttCueInfoBuilder

object CueParser {
    fun parseCueSettingsList(settings: String, builder: WebvttCueInfoBuilder) {
        for (pair in settings.split(Regex("\\s+"))) {
            val colon = pair.indexOf(':')
            if (colon > 0) builder.settings[pair.substring(0, colon)] = pair.substring(colon + 1)
        }
    }

    fun parseCueText(id: String?, text: String, styles: List<Any?>): CharSequence =
        text.replace(Regex("<[^>]*>"), "").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&")

    @JvmField val CUE_HEADER_PATTERN: Pattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$")

    // Reads the cue's text lines up to a blank line; a style applies when it names the cue id or has no selector.
    @JvmStatic fun parseCue(id: String?, matcher: Matcher, input: ParsableByteArray, styles: List<CssStyle>): CueInfo? {
        val start: Long
        val end: Long
        try {
            start = timestampUs(matcher.group(1)!!)
            end = timestampUs(matcher.group(2)!!)
        } catch (e: NumberFormatException) {
            return null
        }
        val text = StringBuilder()
        var line = input.readLine(StandardCharsets.UTF_8)
        while (!TextUtils.isEmpty(line)) {
            if (text.isNotEmpty()) text.append('\n')
            text.append(line!!.trim())
            line = input.readLine(StandardCharsets.UTF_8)
        }
        val applied = styles.filter {
            it.targetId == id || (it.targetId.isEmpty() && it.targetTag.isEmpty() && it.targetClasses.isEmpty() && it.targetVoice.isEmpty())
        }
        return CueInfo(id, start, end, parseCueText(id, text.toString(), applied).toString(), applied)
    }

    private fun timestampUs(value: String): Long {
        val parts = value.split(".")
        var seconds = 0L
        for (part in parts[0].split(":")) seconds = seconds * 60 + part.toLong()
        val millis = if (parts.size > 1) parts[1].toLong() else 0L
        return (seconds * 1000 + millis) * 1000
    }
}
