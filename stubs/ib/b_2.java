// Stand-in for datatransport's GlobalMetrics.
package ib;

public class b_2 {
    public final f_2 a;

    public b_2(f_2 a) {
        this.a = a;
    }
}
