// Stand-in for media3's MediaSourceList.MediaSourceHolder.
package g6;

public final class w0_2 {
    public final q6.a_2 a;
    public final Object b = new Object();

    /**
     * Keeps the source as given and ignores useLazyPreparation, where media3's holder wraps it in
     * a MaskingMediaSource.
     */
    public w0_2(q6.a_2 mediaSource, boolean useLazyPreparation) {
        a = mediaSource;
    }
}
