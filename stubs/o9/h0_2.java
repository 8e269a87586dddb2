// Stand-in for Kotlin's RangesKt.
package o9;

public final class h0_2 {
    public static float e(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
