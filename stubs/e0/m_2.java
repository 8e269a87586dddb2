// Stand-in for a CameraX int callback.
package e0;

public interface m_2 {
    void a(int value);
}
