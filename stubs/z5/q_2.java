// Stand-in for media3's MediaItem.ClippingProperties.
package z5;

public final class q_2 {
    public q_2(f1.a_2 builder) {}
}
