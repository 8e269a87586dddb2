// Stand-in for media3's player as its playback-info update reaches it: it keeps the state that the
// update sets and applies, and plays nothing.
package playback

class PlayerState(var playerState: SnapshotInfo) {
    var pendingUpdates = 0
    var discontinuityPosition = 0
    var hasDiscontinuity = false
    var periodIndex = 0
    var periodPositionUs = 0L
    val playlist = mutableListOf<PlaylistEntry>()
    val period = Period()
    var positionDiscontinuity = false
    var discontinuityWindowStartUs = 0L

    fun applyState(
        info: SnapshotInfo, timelineChangeReason: Int, discontinuity: Boolean, discontinuityReason: Int,
        windowStartUs: Long, maskingIndex: Int, repeatCurrentItem: Boolean
    ) {
        playerState = info
        positionDiscontinuity = discontinuity
        discontinuityWindowStartUs = windowStartUs
    }

    /** A period as a timeline lookup fills it: its offset in its window. */
    class Period {
        var positionInWindowUs = 0L
    }
}
