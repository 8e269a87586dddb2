// Stand-in for Compose LayoutNodeDrawScope.
package node

interface DrawScopeNode {
    fun drawContent()
}
