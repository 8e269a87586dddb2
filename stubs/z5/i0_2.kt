// Stand-in for media3's Player.Listener.
package z5

interface i0_2 {
    fun D(cueGroup: b6.c_2) {}
    fun H(isLoading: Boolean) {}
    fun a(videoSize: z0_2) {}
    fun b(error: e0_2) {}
    fun e(tracks: w0_2) {}
    fun f(isPlaying: Boolean) {}
    fun m(playbackState: Int) {}
    fun x() {}
    fun onVolumeChanged(volume: Float) {}
}
