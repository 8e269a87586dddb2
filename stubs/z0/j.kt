// Stand-in for a Compose drag node.
package z0

class j {
    companion object {
        @JvmStatic fun o0(node: j, target: d_2): Any? = null
    }
}
