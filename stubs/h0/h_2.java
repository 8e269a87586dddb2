// Stand-in for CameraX's future callback listener: hands a completed future's outcome to its callback.
package h0;

public class h_2 implements Runnable {
    private final h4.k_2 future;
    private final e0.v0_2 callback;

    public h_2(h4.k_2 future, int kind, e0.v0_2 callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (future.error != null) callback.b(future.error);
        else callback.a(future.value);
    }
}
