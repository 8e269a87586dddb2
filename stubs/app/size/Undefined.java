// Stand-in for Coil's Dimension.Undefined.
package app.size;

public final class Undefined {
    public static final Undefined INSTANCE = new Undefined();

    private Undefined() {
    }
}
