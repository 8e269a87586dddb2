/*
 * A second, live PlaylistPrepareTask replaces the earlier item rather than appending to it. It
 * sets an 8 000 ms live target offset and a 1.03 maximum speed, and seeks to the 5 000 ms start.
 * Because play is false, the player is left buffering (state 2) and not playing.
 */
package app.player

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistPrepareTaskTest {
    @Test fun oneLiveItemReplacesThePlaylistAndIsPreparedAtTheStart() {
        val player = g6.c0_2(t6.p_2())
        PlaylistPrepareTask("https://example.org/old.mp4", false, player, 0, true).run()
        PlaylistPrepareTask("https://example.org/live.m3u8", true, player, 5_000, false).run()
        val item = player.currentMediaItem
        assertEquals(1, player.o.size)
        assertEquals("https://example.org/live.m3u8", item.localConfiguration.uri.toString())
        assertEquals(8_000L, item.liveConfiguration.targetOffsetMs)
        assertEquals(1.03f, item.liveConfiguration.maxPlaybackSpeed)
        assertEquals(5_000L, player.currentPosition)
        assertEquals(2, player.playbackState)
        assertFalse(player.playWhenReady)
    }
}
