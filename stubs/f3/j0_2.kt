// Stand-in for Compose requireOwner.
package f3

object j0_2 {
    @JvmStatic fun a(node: g0_2): Any = checkNotNull(node.owner)
}
