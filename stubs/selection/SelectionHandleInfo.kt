// Stand-in for Compose SelectionHandleInfo.
package selection

data class SelectionHandleInfo(val handle: text.HandleKind, val position: Long, val anchor: HandleAnchor, val visible: Boolean)
