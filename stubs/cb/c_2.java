// Stand-in for datatransport's Encoding.
package cb;

public class c_2 {
    public final String a;

    public c_2(String name) {
        a = name;
    }
}
