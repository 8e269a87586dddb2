// Stand-in for media3's MediaCodecSelector (n6.r_2).
package codec

interface DecoderSelector : n6.r_2
