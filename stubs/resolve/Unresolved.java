// Stand-in for CameraX's unsupported feature-group result.
package resolve;

public final class Unresolved extends ResolutionResult {
    public static final Unresolved INSTANCE = new Unresolved();
}
