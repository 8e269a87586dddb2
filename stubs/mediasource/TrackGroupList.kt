// Stand-in for media3's TrackGroupArray.
package mediasource

import media.TrackGroup

/**
 * Null groups are kept here, while media3's TrackGroupArray copies its groups into a Guava
 * ImmutableList, which throws on a null.
 */
class TrackGroupList(vararg groups: TrackGroup?) {
    private val groups = groups.toList()
    @JvmField val length = groups.size

    fun get(index: Int) = groups[index]
}
