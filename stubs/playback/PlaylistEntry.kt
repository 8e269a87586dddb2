// Stand-in for media3's playlist entry snapshot: its current timeline.
package playback

class PlaylistEntry {
    var period: Any? = null
}
