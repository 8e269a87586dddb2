// Stand-in for Compose LayoutNodeLayoutDelegate (node a, outer coordinator a()).
package f3

class q0_2(@JvmField val a: g0_2, @JvmField val outer: f1_2) {
    fun a(): f1_2 = outer
}
