// Stand-in for media3's MediaSource: holds its media item.
package q6;

public final class a_2 {
    public final z5.w_2 mediaItem;

    public a_2(z5.w_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
