// Stand-in for media3's MediaItem.LiveConfiguration.
package z5;

/**
 * Unlike media3's class, this stub keeps no minimum or maximum live offset.
 */
public final class s_2 {
    public static final s_2 f = new s_2(new r_2());
    public final long targetOffsetMs;
    public final float minPlaybackSpeed, maxPlaybackSpeed;

    public s_2(r_2 builder) {
        targetOffsetMs = builder.a;
        minPlaybackSpeed = builder.d;
        maxPlaybackSpeed = builder.e;
    }

    public r_2 a() {
        r_2 builder = new r_2();
        builder.a = targetOffsetMs;
        builder.d = minPlaybackSpeed;
        builder.e = maxPlaybackSpeed;
        return builder;
    }
}
