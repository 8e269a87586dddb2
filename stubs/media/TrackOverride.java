// Stand-in for media3's TrackSelectionOverride.
package media;

public final class TrackOverride {
    public final TrackGroup group;
    public final int track;

    /**
     * The index is not range-checked, whereas media3 throws for a track outside the group.
     */
    public TrackOverride(TrackGroup group, int track) {
        this.group = group;
        this.track = track;
    }
}
