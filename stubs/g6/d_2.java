// Stand-in for media3's AudioFocusManager.AudioFocusListener.
package g6;

public final class d_2 {
    public final e_2 b;

    public d_2(e_2 manager) {
        b = manager;
    }
}
