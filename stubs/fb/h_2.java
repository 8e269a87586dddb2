// Stand-in for datatransport's EventInternal.
package fb;

import java.util.Map;

public class h_2 {
    public final String a;
    public final Integer b;
    public final m_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;

    public h_2(String transportName, Integer code, m_2 payload, long timestampMs, long uptimeMs, Map<String, String> metadata) {
        a = transportName;
        b = code;
        c = payload;
        d = timestampMs;
        e = uptimeMs;
        f = metadata;
    }
}
