// Stand-in for media3's TrackGroup.
package media;

import androidx.media3.common.Format;

public final class TrackGroup {
    public final int type;
    public final Format[] formats;

    /**
     * The type is passed in, where media3 derives it from the first format's MIME type.
     */
    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats;
    }
}
