// Stand-in for Compose DelegatingNode (first delegate Y).
package f3

open class m_2 : g2.q_2() {
    @JvmField var Y: g2.q_2? = null
}
