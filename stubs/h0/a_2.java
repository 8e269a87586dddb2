// Stand-in for CameraX's AsyncFunction.
package h0;

public interface a_2 {
    gd.b_2 apply(Object input);
}
