// Stand-in for media3's Tracks.Group.
package media;

public final class TrackGroupInfo {
    public final int length;
    public final TrackGroup group;
    public final boolean[] trackSelected;
    private final boolean supported;

    public TrackGroupInfo(TrackGroup group, boolean supported, boolean[] selected) {
        length = group.formats.length;
        this.group = group;
        this.supported = supported;
        // The array lengths are not checked against the group's, unlike media3's Tracks.Group.
        trackSelected = selected;
    }

    public boolean isSupported() {
        return supported;
    }
}
