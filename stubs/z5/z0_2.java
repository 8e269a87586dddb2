// Stand-in for media3's VideoSize.
package z5;

public final class z0_2 {
    public z0_2(int width, int height) {
    }
}
