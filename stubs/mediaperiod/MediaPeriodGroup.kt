// Stand-in for media3's HlsMediaPeriod: its stream wrappers, merged track groups and callback.
package mediaperiod

import mediasource.TrackGroupList

class MediaPeriodGroup(@JvmField val streamWrappers: List<StreamWrapper>, @JvmField val callback: Callback) {
    @JvmField var pendingPrepareCount = streamWrappers.size
    @JvmField var trackGroups: TrackGroupList? = null

    class StreamWrapper(@JvmField val trackGroups: TrackGroupList) {
        fun assertPrepared() {}
    }

    interface Callback {
        fun onPrepared(period: MediaPeriodGroup)

        fun onContinueLoadingRequested(period: MediaPeriodGroup)
    }
}
