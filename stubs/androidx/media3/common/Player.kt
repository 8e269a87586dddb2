// Stand-in for media3's Player: only its Listener, with the callbacks the app overrides and the
// engine stand-in calls.
package androidx.media3.common

interface Player {
    interface Listener {
        fun onCues(cueGroup: b6.c_2) {}
        fun onIsLoadingChanged(isLoading: Boolean) {}
        fun onVideoSizeChanged(videoSize: z5.z0_2) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onTracksChanged(tracks: Tracks) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onRenderedFirstFrame() {}
        fun onVolumeChanged(volume: Float) {}
    }
}
