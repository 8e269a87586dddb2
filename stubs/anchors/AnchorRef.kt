// Stand-in for constraintlayout-compose's anchor of another element.
package anchors

class AnchorRef(@JvmField val id: Any, @JvmField val index: Int)
