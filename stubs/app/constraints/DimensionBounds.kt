// Stand-in for ConstraintLayout-compose's DimensionDescription.
package app.constraints

class DimensionBounds(@JvmField val value: DimensionSymbol, @JvmField val min: DimensionSymbol, @JvmField val max: DimensionSymbol)
