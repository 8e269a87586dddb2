// Stand-in for Compose's DelegatingNode.
package app.node

import app.modifier.ModifierNode

open class DelegatingNode : ModifierNode() {
    @JvmField var delegate: ModifierNode? = null
}
