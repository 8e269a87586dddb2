// Stand-in for media3's ExoPlayerImpl.ComponentListener.
package g6;

public final class z_2 {
    public final c0_2 X;

    public z_2(c0_2 player) {
        X = player;
    }
}
