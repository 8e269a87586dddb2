// Stand-in for Compose MeasureScope.
package layouts

interface LayoutScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: app.layout.OrientedPlacementBlock): MeasureOutcome
}
