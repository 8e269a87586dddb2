// Stand-in for media3's TrackGroupArray.
package mediasource

import tracks.TrackSet

class TrackGroupList(vararg groups: TrackSet?) {
    private val groups = groups.toList()
    @JvmField val length = groups.size

    fun get(index: Int) = groups[index]
}
