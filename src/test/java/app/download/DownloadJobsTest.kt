/*
 * Tests the download module's coroutine and DataStore tasks, most of them built as TaskAction,
 * ScopeWorker or SuspendTask with a kind number and then invoked once. Task URLs live in the
 * application's preferences DataStore, keyed by task id. The fill helper resets that store before
 * each test writes into it, so tests do not see one another's entries. The other tests work on a
 * temporary folder, a fake content resolver cursor, the WorkManager-style cancel records or the
 * start lists kept by ActionTask and DownloadSource.
 */
package app.download

import action.ActionHandler
import action.ActionTask
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.Operation
import app.task.TaskHolder
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import plugin.DownloaderPlugin
import source.DownloadSource
import touch.TouchTarget

@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Re-reading the Robolectric application on each access keeps the DataStore tied to the
     * current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = app.dataStore

    /**
     * Clears every preference, then stores each id's URL through a kind-0 TaskAction, which is
     * also what the first test checks.
     */
    private suspend fun fill(vararg ids: String) = store.edit { p ->
        p.clear()
        ids.forEach { TaskAction(stringPreferencesKey(it), "https://host/$it", 0).invoke(p) }
    }

    @Test
    fun taskActionStoresUrlUnderTaskId() = runBlocking {
        val prefs = fill("a")
        assertEquals("https://host/a", prefs[stringPreferencesKey("a")])
    }

    @Test
    fun scopeWorkerRemovesTaskIdsOrClearsAll() = runBlocking {
        fill("a", "b")
        val owner = DownloadOwner(RuntimeEnvironment.getApplication())
        // A ScopeWorker given a list removes only the listed task ids and returns the preferences
        // left after the edit.
        val left = ScopeWorker(owner, listOf("a"), 0).invoke(this) as Preferences
        assertNull(left[stringPreferencesKey("a")])
        assertEquals("https://host/b", left[stringPreferencesKey("b")])
        // With a null list, the ScopeWorker clears every task entry instead.
        ScopeWorker(owner, null, 0).invoke(this)
        assertNull(store.data.first()[stringPreferencesKey("b")])
    }

    @Test
    fun mappingCollectorEmitsTheValueUnderItsKey() = runBlocking {
        val seen = mutableListOf<Any?>()
        // The collector pulls the value stored under its key out of each Preferences snapshot and
        // forwards it downstream.
        val collector = MappingCollector(FlowCollector { seen += it }, stringPreferencesKey("a"), 0)
        collector.emit(fill("a"))
        // The second snapshot has no entry for a, so the collector forwards null rather than
        // skipping the emit.
        collector.emit(fill("b"))
        assertEquals(listOf("https://host/a", null), seen)
    }

    @Test
    fun dataStateVersionTest() = runBlocking {
        // Only the first pair of arguments yields true; changing either argument gives false.
        assertTrue(SuspendTask(j5.u0_2<Any>(3), 2).invoke(j5.d_2<Any>(2)) as Boolean)
        assertFalse(SuspendTask(j5.u0_2<Any>(1), 2).invoke(j5.d_2<Any>(2)) as Boolean)
        assertFalse(SuspendTask(j5.u0_2<Any>(3), 2).invoke(j5.u0_2<Any>(2)) as Boolean)
    }

    @Test
    fun jobSlotTakesTheNewJob() = runBlocking {
        val holder = TaskHolder()
        val previous = Job()
        holder.jobRef.set(previous)
        // Invoking the task replaces the job held in jobRef with a new Job and returns true.
        assertTrue(SuspendTask(holder, 3).invoke(this) as Boolean)
        val job = holder.jobRef.get()!!
        assertNotSame(previous, job)
    }

    @Test
    fun uninterruptibleWaitReturnsTheBlocksValue() = runBlocking {
        val gate = CompletableDeferred<String>()
        // The block completes its own deferred before awaiting it, so the wait ends at once and
        // its value is returned.
        assertEquals("done", SuspendTask { gate.complete("done"); gate.await() }.invoke(this))
    }

    @Test
    fun moveReplacesTheTarget() = runBlocking {
        val source = folder.newFile("a").apply { writeText("new") }
        val target = folder.newFile("b").apply { writeText("old") }
        // After the move the source is gone and the target holds the source's text, so an existing
        // target is overwritten.
        SuspendTask(source, target, 7).invoke(null)
        assertFalse(source.exists())
        assertEquals("new", target.readText())
    }

    @Test
    fun taskActionStartsBothStepsBeforeReturning() = runBlocking {
        val target = TouchTarget()
        val handler = ActionHandler()
        // Both tasks must already be recorded when invoke returns, with kinds 1 then 2 and the
        // same target and handler.
        TaskAction(target, handler, 1).invoke(this)
        val started = ActionTask.started.takeLast(2)
        assertEquals(listOf(1, 2), started.map { it.kind })
        assertTrue(started.all { it.target === target && it.handler === handler })
    }

    @Test
    fun taskActionLaunchesTheDownloadSource() = runBlocking {
        val ref = Ref.ObjectRef<Any>()
        // invoke returns the launched Job, and joining it ensures the DownloadSource has started
        // before the check.
        val job = TaskAction(ref, "https://host/a", 2).invoke(this) as Job
        job.join()
        val source = DownloadSource.started.last()
        // The source receives the ref and the URL unchanged, together with kind 12.
        assertEquals(listOf(ref, "https://host/a", 12), listOf(source.ref, source.text, source.kind))
    }

    @Test
    fun scopeWorkerUpdatesTheOwnersTasks() = runBlocking {
        val owner = DownloadOwner(app)
        // A kind-1 ScopeWorker sets the owner's task list to the given ids.
        ScopeWorker(owner, listOf("a"), 1).invoke(this)
        assertEquals(listOf("a"), owner.tasks)
    }

    @Test
    fun interruptibleBlockGivesItsValue() = runBlocking {
        assertEquals("v", SuspendTask({ "v" }, 1).invoke(null))
    }

    @Test
    fun workTaggedWithTheTaskIdIsCancelled() = runBlocking {
        val manager = p9.r_2.s(app)
        // Work is cancelled by the tag taskId= followed by the id, and this path reports SUCCESS.
        assertEquals(Operation.State.SUCCESS, SuspendTask(manager, "t1", 5).invoke(null))
        // The DownloaderPlugin path cancels through the same manager and tag form.
        SuspendTask(DownloaderPlugin(app), "t2", 6).invoke(null)
        assertEquals(listOf("taskId=t1", "taskId=t2"), manager.cancelled.takeLast(2))
    }

    @Test
    fun contentUriResolvesToItsDataPath() = runBlocking {
        val uri = Uri.parse("content://files.test/1")
        val cursor = RoboCursor().apply {
            setColumnNames(listOf("_data"))
            setResults(arrayOf(arrayOf<Any>("/sdcard/a.bin")))
        }
        // The resolver hands this cursor back for this one URI, with a single _data column.
        shadowOf(app.contentResolver).setCursor(uri, cursor)
        assertEquals("/sdcard/a.bin", SuspendTask(app, uri, 8).invoke(null))
        // The path is read from the _data column, and the cursor must be closed afterwards.
        assertTrue(cursor.isClosed)
        // A URI with no cursor behind it resolves to null rather than throwing.
        assertNull(SuspendTask(app, Uri.parse("content://files.test/2"), 8).invoke(null))
    }

    @Test
    fun urlOpensThroughTheGivenProxyOrNone() = runBlocking {
        val url = URL("http://localhost/a")
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy", 8080))
        // With a proxy the connection goes through it; with null, no proxy is used.
        assertTrue((SuspendTask(url, proxy, 9).invoke(null) as HttpURLConnection).usingProxy())
        assertFalse((SuspendTask(url, null, 9).invoke(null) as HttpURLConnection).usingProxy())
    }
}
