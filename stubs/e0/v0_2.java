// Stand-in for CameraX's future callback that completes a completer.
package e0;

public class v0_2 {
    private final futuresupport.Completer completer;

    public v0_2(futuresupport.Completer completer, int kind) {
        this.completer = completer;
    }

    public void a(Object value) {
        completer.set(value);
    }

    public void b(Throwable error) {
        completer.setException(error);
    }
}
