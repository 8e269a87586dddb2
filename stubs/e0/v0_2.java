// Stand-in for CameraX's future callback that completes a completer.
package e0;

public class v0_2 {
    private final h4.h_2 completer;

    public v0_2(h4.h_2 completer, int kind) {
        this.completer = completer;
    }

    public void a(Object value) {
        completer.set(value);
    }

    public void b(Throwable error) {
        completer.setException(error);
    }
}
