// Stand-in for media3's WebvttCueParser: settings as name:value pairs; cue text with its tags dropped and entities decoded.
package app.webvtt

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
}
