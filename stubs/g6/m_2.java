// Stand-in for media3's ExoPlaybackException.
package g6;

public final class m_2 extends z5.e0_2 {
    public final int Z;
    public final String f0;
    public final z5.n_2 h0;

    public m_2(String message, int errorCode, int type, String rendererName, z5.n_2 rendererFormat) {
        super(message, errorCode);
        Z = type;
        f0 = rendererName;
        h0 = rendererFormat;
    }
}
