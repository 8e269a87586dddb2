// Stand-in for media3's DefaultAudioSink buffer-size and AudioTrack providers.
package i6

class e0_2 {
    companion object {
        val a = e0_2()
        val b = e0_2()
    }
}
