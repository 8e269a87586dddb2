// Stand-in for datatransport's ClientMetrics.
package ib;

public class a_2 {
    public final g_2 a;
    public final java.util.List b;
    public final b_2 c;
    public final String d;

    public a_2(g_2 a, java.util.List b, b_2 c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
