// Stand-in for Compose LayoutNodeSubcompositionsState (post-lookahead ids and index).
package layouts

class SubcompositionState(@JvmField val slotIds: List<Any?>, @JvmField var currentIndex: Int)
