// Stand-in for Compose LayoutModifierNode.
package node

interface MeasuringNode {
    fun measure(scope: layouts.LayoutScope, measurable: layouts.MeasurableChild, constraints: Long): layouts.MeasureOutcome
}
