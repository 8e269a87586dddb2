// Stand-in for ConstraintLayout-compose's DimensionSymbol (dp Y, symbol Z, z = its element).
package app.constraints

import app.parser.Element
import app.parser.NumberElement
import app.parser.StringElement
import app.unit.Dp

class DimensionSymbol(@JvmField val Y: Dp?, @JvmField val Z: String?) {
    fun z(): Element = if (Y != null) NumberElement(Y.value) else StringElement.from(Z ?: "")
}
