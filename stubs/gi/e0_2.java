// Stand-in for kotlinx-coroutines' scope and launch; no coroutine engine runs here, so nothing is launched.
package gi;

public final class e0_2 {
    public static Object b(kh.h_2 context) {
        return context;
    }

    public static Object x(Object scope, Object context, c0_2 start, Object block, int mask) {
        return null;
    }
}
