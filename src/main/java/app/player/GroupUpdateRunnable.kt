/*
 * Applies a selection chosen by group and child index, with caseId picking what it is applied to.
 * Cases 0 and 1 take a player entry and its track selector and build a single-track override from
 * the current track groups. Each first clears existing overrides of one type, then writes new
 * parameters back to the selector. Case 0 also re-seeks a player that is not paused by the
 * lifecycle. Any other caseId stores the two indices on a viewport state and calls update only if
 * one of them changed.
 */
package app.player

import graphics.ViewportState
import media.TrackOverride
import selection.ParametersBuilder
import selection.SelectionParameters
import java.util.Objects

class GroupUpdateRunnable(val target: Any?, val groupIndex: Int, val childIndex: Int, val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val item = target as PlayerEntry
                val player = item.player
                val selector = item.trackSelector
                val trackGroups = player.currentTracks.groups
                // Both indices are range-checked against the current tracks, so a stale index does
                // nothing instead of throwing. For example, groupIndex 2 with two groups is
                // ignored.
                if (groupIndex >= 0 && groupIndex < trackGroups.size) {
                    val group = trackGroups.get(groupIndex)
                    if (childIndex >= 0 && childIndex < group.length) {
                        val override = TrackOverride(group.group, childIndex)
                        val currentParams = selector.parameters()
                        Objects.requireNonNull(currentParams)
                        val mutableBuilder = ParametersBuilder(currentParams)
                        // Overrides of type 1 are cleared before the new one is added, so the new
                        // track is the only type-1 override left.
                        mutableBuilder.clearOverridesOfType(1)
                        // The map is keyed by track group, so an existing override for the same
                        // group is replaced.
                        mutableBuilder.overrides.put(override.group, override)
                        selector.setParameters(SelectionParameters(mutableBuilder))
                        // Only a player not paused by the lifecycle is sought back to its position.
                        // setPlayWhenReady(true) is called again only if it was already true.
                        if (!item.pausedByLifecycle) {
                            player.n(5, player.currentPosition)
                            if (player.playWhenReady) {
                                player.setPlayWhenReady(true)
                            }
                        }
                    }
                }
            }
            
            1 -> {
                val item = target as PlayerEntry
                val player = item.player
                val selector = item.trackSelector
                val trackGroups = player.currentTracks.groups
                if (groupIndex >= 0 && groupIndex < trackGroups.size) {
                    val group = trackGroups.get(groupIndex)
                    if (childIndex >= 0 && childIndex < group.length) {
                        val override = TrackOverride(group.group, childIndex)
                        val currentParams = selector.parameters()
                        Objects.requireNonNull(currentParams)
                        val mutableBuilder = ParametersBuilder(currentParams)
                        // Case 1 also marks the selection as not disabled, so the override can
                        // take effect.
                        mutableBuilder.setDisabled(false)
                        // Unlike case 0, this clears overrides of type 3 and does not seek.
                        mutableBuilder.clearOverridesOfType(3)
                        mutableBuilder.overrides.put(override.group, override)
                        selector.setParameters(SelectionParameters(mutableBuilder))
                    }
                }
            }
            
            else -> {
                val extra = target as ViewportState
                var changed = false
                if (extra.index != groupIndex) {
                    extra.index = groupIndex
                    changed = true
                }
                if (extra.subIndex != childIndex) {
                    extra.subIndex = childIndex
                    changed = true
                }
                // update runs only when index or subIndex actually changed, so repeating the same
                // pair does nothing.
                if (changed) {
                    extra.update()
                }
            }
        }
    }
}
