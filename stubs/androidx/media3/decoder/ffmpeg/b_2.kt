// Stand-in for media3's FfmpegAudioRenderer.
package androidx.media3.decoder.ffmpeg

class b_2(val handler: android.os.Handler, val listener: g6.z_2, val sink: i6.d0_2) : g6.f_2
