// Stand-in for media3's AnalyticsListener.
package h6

import androidx.media3.common.Format

interface b_2 {
    fun e(eventTime: a_2, format: Format) {}
    fun h(eventTime: a_2, droppedFrames: Int, elapsedMs: Long) {}
    fun j(eventTime: a_2, decoderName: String) {}
    fun k(eventTime: a_2, counters: counters.DecoderStats) {}
    fun l(eventTime: a_2, decoderName: String) {}
}
