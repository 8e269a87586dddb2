// Stand-in for media3's MediaItem.LiveConfiguration.Builder.
package z5;

public final class r_2 {
    public long a = androidx.media3.common.C.TIME_UNSET;
    public float d = -Float.MAX_VALUE, e = -Float.MAX_VALUE;
}
