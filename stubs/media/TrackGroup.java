// Stand-in for media3's TrackGroup.
package media;

import androidx.media3.common.Format;

public final class TrackGroup {
    public final int c;
    public final Format[] d;

    public TrackGroup(int type, Format... formats) {
        c = type;
        d = formats;
    }
}
