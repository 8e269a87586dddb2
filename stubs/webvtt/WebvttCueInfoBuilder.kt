// Stand-in for media3's WebvttCueParser.WebvttCueInfoBuilder: cue text and settings.
package webvtt

import cue.CueBuilder

class WebvttCueInfoBuilder {
    var text: CharSequence? = null
    val settings = LinkedHashMap<String, String>()

    fun toCueBuilder() = CueBuilder(settings).also { it.text = text }
}
