// Stand-in for CameraX's config wrapper.
package o5;

public class l_2 {
    public final Object Y;

    public l_2(Object config) {
        Y = config;
    }
}
