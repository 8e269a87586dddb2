package app.player

import androidx.media3.common.Format
import android.util.Log

/** Low-level playback diagnostics: audio decoder/format, dropped frames, and decoder counters. */
class AnalyticsLogger(
    val manager: ExoPlayerManager,
    val key: String,
    // Whether audio passthrough is allowed for this player; logged with the audio decoder name.
    val passthroughAllowed: Boolean,
) : h6.b_2 {
    override fun e(eventTime: h6.a_2, format: Format) {
        Log.i("GlazeExo", "audio format=${format.sampleMimeType} ch=${format.channelCount} rate=${format.sampleRate}")
        ExoPlayerManager.emitAudioInfo(manager, key)
    }

    override fun h(eventTime: h6.a_2, droppedFrames: Int, elapsedMs: Long) {
        Log.w("GlazeExo", "video dropped=$droppedFrames in ${elapsedMs}ms")
    }

    /**
     * The name is stored on the session before sendAudioInfo so the info sent includes it. With no
     * session, only the log and the send happen.
     */
    override fun j(eventTime: h6.a_2, decoderName: String) {
        Log.i("GlazeExo", "audio decoder=$decoderName passthroughAllowed=$passthroughAllowed")
        manager.sessions[key]?.audioDecoderName = decoderName
        ExoPlayerManager.emitAudioInfo(manager, key)
    }

    override fun k(eventTime: h6.a_2, counters: counters.DecoderStats) {
        // Taking and releasing the counters' lock makes fields written under that lock visible
        // before they are read.
        synchronized(counters) {}
        Log.i(
            "GlazeExo",
            "video counters rendered=${counters.e} dropped=${counters.g} " +
                "skipped=${counters.f} maxConsecutiveDropped=${counters.i}",
        )
    }

    override fun l(eventTime: h6.a_2, decoderName: String) {
        Log.i("GlazeExo", "video decoder=$decoderName")
    }
}
