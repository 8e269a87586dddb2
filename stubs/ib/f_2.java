// Stand-in for datatransport's StorageMetrics.
package ib;

public class f_2 {
    public final long b;

    public f_2(long a, long b) {
        this.b = b;
    }
}
