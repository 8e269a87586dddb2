// Stand-in for media3's internal playback-info update.
package progress

import playback.SnapshotInfo

class PositionUpdate(val count: Int, val discontinuity: Boolean, val position: Int, val snapshot: SnapshotInfo)
