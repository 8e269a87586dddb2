// Stand-in for Play services' TaskCompletionSource.
package wc;

public class h_2 {
    public final m_2 a = new m_2();
}
