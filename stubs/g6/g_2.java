// Stand-in for media3's DecoderCounters.
package g6;

public final class g_2 {
    public int e, f, g, i;
}
