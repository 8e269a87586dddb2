// Stand-in for media3's Tracks.
package z5;

import java.util.List;
import media.TrackGroupInfo;

public final class w0_2 {
    public final List<TrackGroupInfo> a;

    public w0_2(List<TrackGroupInfo> groups) {
        a = groups;
    }
}
