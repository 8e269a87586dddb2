// Stand-in for Compose node helpers: pop of a node stack, currentValueOf.
package f3

object f_2 {
    @JvmStatic fun f(stack: app.collection.MutableVector<g2.q_2>?): g2.q_2? =
        if (stack == null || stack.size == 0) null else stack.content[--stack.size]

    @JvmStatic fun i(node: x0.a0_2, local: Any?): Any? = node.locals[local]
}
