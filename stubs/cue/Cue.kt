// Stand-in for media3's text Cue: its text and its WebVTT settings.
package cue

class Cue(val text: CharSequence?, val settings: Map<String, String>)
