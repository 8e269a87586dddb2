// Stand-in for media3's Tracks.Group.
package media;

public final class TrackGroupInfo {
    public final int a;
    public final TrackGroup b;
    public final boolean[] e;
    private final boolean supported;

    public TrackGroupInfo(TrackGroup group, boolean supported, boolean[] selected) {
        a = group.d.length;
        b = group;
        this.supported = supported;
        e = selected;
    }

    public boolean a() {
        return supported;
    }

    public int getLength() {
        return a;
    }

    public TrackGroup getGroup() {
        return b;
    }
}
