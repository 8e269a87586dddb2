// Stand-in for media3's PlaybackInfo: the timeline, the playing period and its positions.
package playback

class SnapshotInfo(val timeline: TimelineArray, val mediaPeriodId: PeriodId, val periodSequence: Long, val sequence: Long) {
    data class PeriodId(val periodUid: Any?, val adGroupIndex: Int = -1) {
        fun isAd() = adGroupIndex != -1
    }
}
