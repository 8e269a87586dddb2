// Stand-in for media3's Player: only its playback states and its Listener, with the callbacks the app overrides and the
// engine stand-in calls.
package androidx.media3.common

interface Player {
    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }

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
