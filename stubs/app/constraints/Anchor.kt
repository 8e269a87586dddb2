// Stand-in for ConstraintLayout-compose's anchor (target id, index).
package app.constraints

class Anchor(@JvmField val id: Any, @JvmField val index: Int)
