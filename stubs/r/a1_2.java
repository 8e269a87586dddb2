// Stand-in for datatransport's EventInternal builder.
package r;

import java.util.Map;

public class a1_2 {
    public String a;
    public Integer b;
    public fb.m_2 c;
    public long d;
    public long e;
    public Map<String, String> f;

    /**
     * Checks no required fields, unlike AutoValue.
     */
    public fb.h_2 e() {
        return new fb.h_2(a, b, c, d, e, f);
    }
}
