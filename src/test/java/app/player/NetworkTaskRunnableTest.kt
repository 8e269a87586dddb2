/*
 * Covers two NetworkTaskRunnable cases. The first is a VOD restart that runs only for the
 * session's current recovery token. The second is an upload that finds no active network, so it
 * cleans the store, reschedules and signals completion.
 */
package app.player

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkTaskRunnableTest {
    @Test fun onlyTheLatestRecoveryTokenRestarts() {
        val m = manager()
        val entry = session(m)
        open(entry, startMs = 1_200)
        state(entry.player, 1)
        entry.vodRecoverToken = 5
        entry.vodRecoverFromMs = 1_200
        // Token 4 is not the session's current 5, so the player stays in state 1. Token 5 restarts
        // it, reaching position 0 and state 2.
        NetworkTaskRunnable(4, 0, m, "p", entry.player.currentMediaItem).run()
        assertEquals(1, entry.player.playbackState)
        NetworkTaskRunnable(5, 0, m, "p", entry.player.currentMediaItem).run()
        assertEquals(0L, entry.player.currentPosition)
        assertEquals(2, entry.player.playbackState)
    }

    @Test fun uploadWithoutNetworkIsRescheduledOneAttemptLater() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val log = ArrayList<Any>()
        val store = object : store.SqlEventStore(app, { 0L }, mb.a_2.f, object : provide.ProviderFactory { override fun get(): Any = "" }) {
            override fun cleanUp() = 1.also { log.add("clean") }
        }
        val scheduler = object : schedule.RetryScheduler {
            override fun schedule(context: transport.DeliveryContext?, attempt: Int, force: Boolean) { log.add(attempt) }
        }
        val uploader = object : upload.EventUploader(app, store, store, scheduler) {
            override fun upload(context: transport.DeliveryContext?, attempt: Int) { log.add("upload") }
        }
        // With no active network, upload is never called. The store is cleaned, attempt 2 is
        // rescheduled as 3, and the completion runnable runs last.
        NetworkTaskRunnable(2, 1, uploader, transport.DeliveryContext(), Runnable { log.add("done") }).run()
        assertEquals(listOf("clean", 3, "done"), log)
    }
}
