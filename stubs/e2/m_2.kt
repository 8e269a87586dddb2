// Stand-in for a Compose snapshot constant.
package e2

object m_2 {
    @JvmField val Z = Any()
}
