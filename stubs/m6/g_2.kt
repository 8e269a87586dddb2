// Stand-in for media3's ImageRenderer.
package m6

class g_2(decoderFactory: c_2) : g6.f_2
