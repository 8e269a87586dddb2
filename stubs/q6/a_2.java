// Stand-in for media3's MediaSource: holds its media item.
package q6;

public final class a_2 {
    public final androidx.media3.common.MediaItem mediaItem;

    public a_2(androidx.media3.common.MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
