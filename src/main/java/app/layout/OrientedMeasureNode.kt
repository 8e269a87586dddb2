/*
 * Measures a single child under bounds loosened by orientation and fillCrossAxis. It then clamps
 * the child's size back into the incoming constraints and reports that size, with
 * OrientedPlacementBlock as the placement step. orientation and fillCrossAxis are read on every
 * measure call.
 */
package app.layout

import layouts.LayoutScope
import layouts.MeasurableChild
import layouts.MeasureOutcome
import modifier.ModifierNode
import node.MeasuringNode
import unit.ConstraintValues
import util.ConstraintsFactory

import kotlin.jvm.internal.Lambda

class OrientedMeasureNode : ModifierNode(), MeasuringNode {
    @JvmField
    var orientation: LayoutOrientation? = null

    @JvmField
    var fillCrossAxis: Boolean = false

    @JvmField
    var placementBlock: Lambda<*>? = null

    override fun measure(scope: LayoutScope, measurable: MeasurableChild, constraints: Long): MeasureOutcome {
        // Only a vertical node keeps the incoming minimum width, and only a horizontal one keeps
        // the minimum height. A null orientation counts as neither, so both minimums drop to 0.
        val minWidth = if (orientation == LayoutOrientation.Vertical) ConstraintValues.minWidth(constraints) else 0
        // Width is left unbounded when the node is not vertical and fills the cross axis.
        val maxWidth =
            if (orientation != LayoutOrientation.Vertical && fillCrossAxis) Int.MAX_VALUE else ConstraintValues.maxWidth(constraints)
        val minHeight = if (orientation == LayoutOrientation.Horizontal) ConstraintValues.minHeight(constraints) else 0
        val maxHeight = if (orientation != LayoutOrientation.Horizontal && fillCrossAxis) {
            Int.MAX_VALUE
        } else {
            ConstraintValues.maxHeight(constraints)
        }
        val placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight))
        // The loosened bounds let the child outgrow the incoming ones, so its size is clamped. A
        // child 500 wide under a max width of 200 reports 200.
        val width = placeable.width.coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints))
        val height = placeable.height.coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
        val placementBlock = OrientedPlacementBlock(this, width, placeable, height, scope)
        return scope.layout(width, height, emptyMap(), placementBlock)
    }
}
