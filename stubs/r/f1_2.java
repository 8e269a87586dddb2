// Stand-in for CameraX camera2's SynchronizedCaptureSession.StateCallback.
package r;

public interface f1_2 {
}
