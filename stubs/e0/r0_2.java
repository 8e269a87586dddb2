// Stand-in for CameraX's ReadableConfig.
package e0;

public interface r0_2 {
    Object d(Object option, Object defaultValue);
}
