// Stand-in for datatransport's LogSourceMetrics.
package ib;

public class e_2 {
    public final String a;
    public final java.util.List b;

    public e_2(String a, java.util.List b) {
        this.a = a;
        this.b = b;
    }
}
