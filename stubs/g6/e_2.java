// Stand-in for media3's AudioFocusManager: keeps the focus state and the volume multiplier.
package g6;

public final class e_2 {
    public z_2 c;
    public Attributes d;
    public float g = 1f;
    public int state;

    public void a() {}

    public void c(int focusState) {
        state = focusState;
        g = focusState == 4 ? 0.2f : 1f;
    }

    /** media3's AudioAttributes; a is the content type. */
    public static final class Attributes {
        public int a;
    }
}
