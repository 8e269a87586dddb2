// Stand-in for media3's Tracks.
package androidx.media3.common;

import java.util.List;
import media.TrackGroupInfo;

public final class Tracks {
    public final List<TrackGroupInfo> groups;

    public Tracks(List<TrackGroupInfo> groups) {
        // Keeps the list itself; media3 copies it into an immutable list.
        this.groups = groups;
    }
}
