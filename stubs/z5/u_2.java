// Stand-in for media3's MediaItem.RequestMetadata.
package z5;

public final class u_2 {
    public static final u_2 a = new u_2();
}
