// Stand-in for Compose's NodeChain.
package app.node

import app.modifier.ModifierNode

class NodeChain {
    @JvmField var head = ModifierNode()
}
