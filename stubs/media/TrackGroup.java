// Stand-in for media3's TrackGroup.
package media;

public final class TrackGroup {
    public final int c;
    public final z5.n_2[] d;

    public TrackGroup(int type, z5.n_2... formats) {
        c = type;
        d = formats;
    }
}
