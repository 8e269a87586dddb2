// Stand-in for CameraX camera2's OutputConfigurationCompat implementation: surface and stream use case.
package t;

public class OutputConfigurationCompatImpl {
    private final Object surface;
    public long streamUseCase = -1;

    public OutputConfigurationCompatImpl(Object surface) {
        this.surface = surface;
    }

    public void j(long value) {
        streamUseCase = value;
    }

    public Object e() {
        return surface;
    }
}
