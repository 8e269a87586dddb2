// Stand-in for kotlin.Unit's instance (shrunk name).
package gh

object c0_2 {
    @JvmField val a: Unit = Unit
}
