// Stand-in for media3's PlaybackException.
package z5;

public class e0_2 extends Exception {
    public final int X;

    public e0_2(String message, int errorCode) {
        super(message);
        X = errorCode;
    }

    public String a() {
        return "ERROR_CODE_" + X;
    }
}
