// Stand-in for CameraX's CaptureConfig.
package e0;

import java.util.List;

/**
 * Drops the capture result argument, which CameraX's CaptureConfig keeps.
 */
public class p0_2 {
    public final List a;
    public final p1_2 b;
    public final int c;
    public final List d;
    public final boolean e;
    public final p2_2 f;

    public p0_2(List surfaces, p1_2 options, int template, List callbacks, boolean repeating, p2_2 tags, Object result) {
        a = surfaces;
        b = options;
        c = template;
        d = callbacks;
        e = repeating;
        f = tags;
    }
}
