/*
 * Logs playback diagnostics from media3 analytics callbacks under the GlazeExo tag: the audio
 * format and decoder, the video decoder, batches of dropped frames and the final video decoder
 * counters. The two audio callbacks also call ExoPlayerManager.emitAudioInfo for this player's
 * key. The audio decoder callback records the decoder name on the session entry before making that
 * call.
 */
package app.player

import android.util.Log
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime

/** Low-level playback diagnostics: audio decoder/format, dropped frames, and decoder counters. */
class AnalyticsLogger(
    val manager: ExoPlayerManager,
    val key: String,
    // Whether audio passthrough is allowed for this player; logged with the audio decoder name.
    val passthroughAllowed: Boolean,
) : AnalyticsListener {
    override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format) {
        Log.i("GlazeExo", "audio format=${format.sampleMimeType} ch=${format.channelCount} rate=${format.sampleRate}")
        ExoPlayerManager.emitAudioInfo(manager, key)
    }

    override fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {
        Log.w("GlazeExo", "video dropped=$droppedFrames in ${elapsedMs}ms")
    }

    override fun onAudioDecoderInitialized(eventTime: EventTime, decoderName: String) {
        Log.i("GlazeExo", "audio decoder=$decoderName passthroughAllowed=$passthroughAllowed")
        // If no session exists for the key, the name is not stored, but emitAudioInfo is still
        // called.
        manager.sessions[key]?.audioDecoderName = decoderName
        ExoPlayerManager.emitAudioInfo(manager, key)
    }

    override fun onVideoDisabled(eventTime: EventTime, counters: DecoderCounters) {
        // The empty block takes and releases the counters' lock, so values written under that lock
        // on the playback thread are visible to the reads below.
        synchronized(counters) {}
        Log.i(
            "GlazeExo",
            "video counters rendered=${counters.renderedOutputBufferCount} dropped=${counters.droppedBufferCount} " +
                "skipped=${counters.skippedOutputBufferCount} maxConsecutiveDropped=${counters.maxConsecutiveDroppedBufferCount}",
        )
    }

    override fun onVideoDecoderInitialized(eventTime: EventTime, decoderName: String) {
        Log.i("GlazeExo", "video decoder=$decoderName")
    }
}
