// Stand-in for Play services' OnCompleteListener.
package wc;

public interface c_2 {
    void i(m_2 task);
}
