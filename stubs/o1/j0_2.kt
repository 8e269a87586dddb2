// Stand-in for the when-mappings of Compose text Handle.
package o1

object j0_2 {
    @JvmField val `$SwitchMap$k1$j0_2` = intArrayOf(1, 2, 3)
}
