// Stand-in for ActivityResultContract.SynchronousResult.
package h;

public final class a_2 {
    public final Object a;

    public a_2(Object value) {
        a = value;
    }
}
