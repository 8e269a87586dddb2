// Stand-in for Compose's Modifier.Node.
package app.modifier

/**
 * Can be created directly here, whereas Compose's Modifier.Node is abstract and only its
 * subclasses are instantiated.
 */
open class ModifierNode {
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var child: ModifierNode? = null
    @JvmField var coordinator: Any? = null
}
