// Stand-in for media3's Cue.Builder.
package cue

class CueBuilder(val settings: Map<String, String>) {
    var text: CharSequence? = null

    fun build() = Cue(text, settings)
}
