// Stand-in for datatransport's EncodedPayload.
package fb;

public class m_2 {
    public final cb.c_2 a;
    public final byte[] b;

    public m_2(cb.c_2 encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
