// Stand-in for media3's WebvttCueInfo (with the styles that select the cue).
package app.webvtt

class CueInfo(@JvmField val id: String?, @JvmField val startTimeUs: Long, @JvmField val endTimeUs: Long, @JvmField val text: String, @JvmField val styles: List<CssStyle>)
