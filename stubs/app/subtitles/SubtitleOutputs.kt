// Stand-in for media3's LegacySubtitleUtil (hands the parsed cues on).
package app.subtitles

import androidx.lifecycle.e1_2
import app.media.Consumer
import app.subtitle.OutputOptions

object SubtitleOutputs {
    @JvmStatic fun emit(subtitle: e1_2, options: OutputOptions, output: Consumer) {
        output.accept(subtitle.a)
    }
}
