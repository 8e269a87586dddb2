// Stand-in for media3's PlaybackInfo.
package g6;

public final class y0_2 {
    public d1_2 a = new d1_2(new java.util.ArrayList<>(), null);
    public Id b = new Id(null);
    public int e = 1;
    public androidx.media3.common.PlaybackParameters playbackParameters = new androidx.media3.common.PlaybackParameters(1f, 1f);
    public boolean p;
    public long q, r, s;

    public y0_2 a() {
        y0_2 copy = new y0_2();
        copy.a = a;
        copy.b = b;
        copy.e = e;
        copy.playbackParameters = playbackParameters;
        copy.p = p;
        copy.q = q;
        copy.r = r;
        copy.s = s;
        return copy;
    }

    /**
     * loadingPeriodId is ignored and an unchanged copy is returned, where media3's PlaybackInfo
     * stores the new loading period id in its copy.
     */
    public y0_2 b(Id loadingPeriodId) {
        return a();
    }

    public y0_2 g(int state) {
        y0_2 copy = a();
        copy.e = state;
        return copy;
    }

    /** media3's MediaPeriodId; a holds the period uid. */
    public static final class Id {
        public final Object a;

        public Id(Object periodUid) {
            a = periodUid == null ? "" : periodUid;
        }
    }
}
