// Stand-in for media3's MediaCodecVideoRenderer.
package w6

/**
 * Empty, unlike media3's decoding video renderer.
 */
class e_2(
    val context: android.content.Context,
    val codecFactory: fb.j,
    val selector: n6.r_2,
    val fallback: Boolean,
    val handler: android.os.Handler,
    val listener: g6.z_2,
) : g6.f_2
