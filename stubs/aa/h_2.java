// Stand-in for WorkManager's launchFuture coroutine body.
package aa;

public class h_2 {
    public final Object a;
    public final Object b;
    public final int kind;

    public h_2(Object block, Object completer, Object continuation) {
        this(block, completer, continuation, 0);
    }

    public h_2(Object first, Object second, Object continuation, int kind) {
        a = first;
        b = second;
        this.kind = kind;
    }
}
