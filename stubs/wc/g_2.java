// Stand-in for Play services' SuccessContinuation.
package wc;

public interface g_2 {
    m_2 d(Object result);
}
