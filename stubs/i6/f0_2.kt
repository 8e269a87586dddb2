// Stand-in for media3's MediaCodecAudioRenderer.
package i6

/**
 * The handler and listener are dropped, so no audio event is reported, unlike media3's renderer.
 */
class f0_2(
    context: android.content.Context,
    codecFactory: fb.j,
    val selector: n6.r_2,
    fallback: Boolean,
    handler: android.os.Handler,
    listener: g6.z_2,
    val sink: d0_2,
) : g6.f_2
