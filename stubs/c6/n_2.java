// Stand-in for media3's Log and Assertions.
package c6;

public final class n_2 {
    public static void s(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static Object k(Object reference) {
        if (reference == null) throw new IllegalStateException();
        return reference;
    }

    public static void j(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
