// Stand-in for datatransport's TransportContext.
package fb;

public class i_2 {
    public final String a;
    public final byte[] b;
    public final cb.Priority c;

    public i_2(String backendName, byte[] extras, cb.Priority priority) {
        a = backendName;
        b = extras;
        c = priority;
    }
}
