// Stand-in for media3's AnalyticsListener.
package h6

interface b_2 {
    fun e(eventTime: a_2, format: z5.n_2) {}
    fun h(eventTime: a_2, droppedFrames: Int, elapsedMs: Long) {}
    fun j(eventTime: a_2, decoderName: String) {}
    fun k(eventTime: a_2, counters: counters.DecoderStats) {}
    fun l(eventTime: a_2, decoderName: String) {}
}
