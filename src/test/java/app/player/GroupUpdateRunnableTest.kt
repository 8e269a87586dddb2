/*
 * Runs GroupUpdateRunnable against a session with one audio group of two tracks and one text group
 * of one track, and checks that choices reach the track selector's overrides. An audio change
 * keeps the playback position and play-when-ready. A subtitle choice also turns text back on. A
 * viewport state is refreshed only when its index pair changes.
 */
package app.player

import androidx.media3.common.Format
import graphics.ViewportState
import media.TrackGroup
import media.TrackGroupInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selection.ParametersBuilder
import selection.SelectionParameters

@RunWith(RobolectricTestRunner::class)
class GroupUpdateRunnableTest {
    private val entry = session(manager())
    private val audio = TrackGroup(1, Format(), Format())
    private val text = TrackGroup(3, Format())

    init {
        entry.player.tracks = androidx.media3.common.Tracks(listOf(TrackGroupInfo(audio, true, BooleanArray(2)), TrackGroupInfo(text, true, BooleanArray(1))))
    }

    @Test fun audioChoiceReachesTheSelectorAndReplays() {
        open(entry, startMs = 40_000)
        GroupUpdateRunnable(entry, 0, 1, 0).run()
        GroupUpdateRunnable(entry, 0, 2, 0).run()
        // After track 1 and then index 2, which lies past the group's two tracks, the override
        // still points at track 1.
        assertEquals(1, entry.trackSelector.parameters().overrides[audio]!!.track)
        assertEquals(40_000L, entry.player.currentPosition)
        assertTrue(entry.player.playWhenReady)
    }

    @Test fun subtitleChoiceEnablesTextAndReachesTheSelector() {
        // Text is disabled first so the subtitle choice can be seen turning it back on.
        entry.trackSelector.setParameters(SelectionParameters(ParametersBuilder(null).apply { setDisabled(true) }))
        GroupUpdateRunnable(entry, 1, 0, 1).run()
        val parameters = entry.trackSelector.parameters()
        assertEquals(0, parameters.overrides[text]!!.track)
        assertFalse(parameters.textDisabled)
    }

    @Test fun viewportUpdatesOnlyOnChange() {
        var updates = 0
        val state = object : ViewportState() { override fun update() { updates++ } }
        GroupUpdateRunnable(state, 1, 2, 2).run()
        // The second run with the same 1 and 2 leaves update uncalled, so the count stays at 1.
        GroupUpdateRunnable(state, 1, 2, 2).run()
        assertEquals(1 to 2, state.index to state.subIndex)
        assertEquals(1, updates)
    }
}
