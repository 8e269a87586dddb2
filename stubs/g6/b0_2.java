// Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot.
package g6;

public final class b0_2 {
    public final Object a;
    public final q6.a_2 b;

    public b0_2(Object uid, q6.a_2 mediaSource) {
        a = uid;
        b = mediaSource;
    }
}
