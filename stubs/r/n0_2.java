// Stand-in for CameraX camera2's CaptureSession state.
package r;

public enum n0_2 {
    UNINITIALIZED, RELEASING, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASED
}
