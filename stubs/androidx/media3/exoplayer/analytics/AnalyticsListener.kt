// Stand-in for media3's AnalyticsListener, with the callbacks the app's logger overrides, and its
// EventTime.
package androidx.media3.exoplayer.analytics

import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderCounters

interface AnalyticsListener {
    fun onAudioInputFormatChanged(eventTime: EventTime, format: Format) {}
    fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {}
    fun onAudioDecoderInitialized(eventTime: EventTime, decoderName: String) {}
    fun onVideoDisabled(eventTime: EventTime, counters: DecoderCounters) {}
    fun onVideoDecoderInitialized(eventTime: EventTime, decoderName: String) {}

    class EventTime(realtimeMs: Long)
}
