// Stand-in for Compose's TextUnitType equality.
package app.dispatch

object TextUnitTypes {
    fun matches(type: Long, other: Long): Boolean = type == other
}
