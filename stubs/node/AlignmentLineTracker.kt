// Stand-in for Compose AlignmentLines (keeps the lines added to it).
package node

class AlignmentLineTracker(@JvmField val owner: Any) {
    @JvmField val added = ArrayList<List<Any>>()

    fun alignmentLinesMap(coordinator: Coordinator): Map<Any?, Int> = coordinator.lines

    fun positionFor(coordinator: Coordinator, line: layouts.LayoutLine): Int = coordinator.lines[line] ?: 0

    companion object {
        @JvmStatic fun addAlignmentLine(tracker: AlignmentLineTracker, line: layouts.LayoutLine, position: Int, coordinator: Coordinator) {
            tracker.added.add(listOf(line, position, coordinator))
        }
    }
}
