// Stand-in for media3's MediaMetadata.
package z5;

public final class z_2 {
    public static final z_2 z = new z_2();
}
