// Stand-in for media3's PlaybackParameters.
package z5;

public final class f0_2 {
    public final float a, b;

    public f0_2(float speed, float pitch) {
        a = speed;
        b = pitch;
    }
}
