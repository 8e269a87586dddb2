// Stand-in for Guava's ImmutableList.of.
package cd;

public final class i0_2 {
    public static y0_2 r(Object element) {
        return new y0_2(element);
    }
}
