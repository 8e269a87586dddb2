// Stand-in for media3's EventDispatcher.HandlerAndListener.
package u6;

public final class c_2 {
    public final Object b;
    public boolean c;

    /**
     * Drops the handler, which media3 keeps.
     */
    public c_2(android.os.Handler handler, Object listener) {
        b = listener;
    }
}
