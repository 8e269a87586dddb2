// Stand-in for the FFmpeg video renderer.
package androidx.media3.decoder.ffmpeg

class e_2(val handler: android.os.Handler, val listener: g6.z_2) : g6.f_2
