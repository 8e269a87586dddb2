/*
 * Checks that OrientedMeasureNode, when horizontal with fillCrossAxis set, frees the child's main
 * axis and then clamps the reported size to the incoming constraints.
 */
package app.layout

import layouts.LayoutScope
import layouts.MeasureOutcome
import layouts.Placeable
import org.junit.Assert.assertEquals
import org.junit.Test
import unit.ConstraintValues
import util.ConstraintsFactory

class OrientedMeasureNodeTest {
    @Test fun measuresRelaxedAndClampsSize() {
        var childConstraints = 0L
        var laidOut: OrientedPlacementBlock? = null
        val scope = object : LayoutScope {
            override fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: OrientedPlacementBlock): MeasureOutcome {
                laidOut = placementBlock
                return object : MeasureOutcome {}
            }
        }
        val node = OrientedMeasureNode().apply { orientation = LayoutOrientation.Horizontal; fillCrossAxis = true }
        // The incoming constraints are width 100..1080 and height 50..800; the child is measured
        // at 2000 by 10.
        node.measure(scope, { childConstraints = it; Placeable(2000, 10) }, ConstraintsFactory.create(100, 1080, 50, 800))
        // The main-axis bounds passed to the child are relaxed to 0..Int.MAX_VALUE, while the
        // cross axis keeps 50..800.
        assertEquals(0, ConstraintValues.minWidth(childConstraints))
        assertEquals(Int.MAX_VALUE, ConstraintValues.maxWidth(childConstraints))
        assertEquals(50, ConstraintValues.minHeight(childConstraints))
        assertEquals(800, ConstraintValues.maxHeight(childConstraints))
        // The layout clamps the child's size to the incoming constraints: 2000 becomes the max
        // width 1080, and 10 is raised to the min height 50.
        assertEquals(1080, laidOut!!.width)
        assertEquals(50, laidOut!!.height)
    }
}
