// Stand-in for Compose SelectionHandleAnchor.
package selection

enum class HandleAnchor { Left, Middle, Right }
