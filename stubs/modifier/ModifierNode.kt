// Stand-in for Compose Modifier.Node.
package modifier

open class ModifierNode
