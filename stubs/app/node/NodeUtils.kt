// Stand-in for Compose's requireCoordinator and MutableVector.pop.
package app.node

import app.collection.MutableVector
import app.modifier.ModifierNode

object NodeUtils {
    /**
     * Ignores kind and always returns the node's own coordinator, whereas Compose's version can
     * step to the wrapped coordinator instead.
     */
    @JvmStatic fun requireCoordinator(node: ModifierNode, kind: Int): Any = checkNotNull(node.coordinator)

    @JvmStatic fun pop(stack: MutableVector<ModifierNode>?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        val last = stack.content[--stack.size]
        stack.content[stack.size] = null
        return last
    }
}
