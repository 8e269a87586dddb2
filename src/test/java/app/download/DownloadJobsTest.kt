package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.task.TaskHolder
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val store get() = RuntimeEnvironment.getApplication().dataStore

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
        val left = ScopeWorker(owner, listOf("a"), 0).invoke(this) as Preferences
        assertNull(left[stringPreferencesKey("a")])
        assertEquals("https://host/b", left[stringPreferencesKey("b")])
        ScopeWorker(owner, null, 0).invoke(this)
        assertNull(store.data.first()[stringPreferencesKey("b")])
    }

    @Test
    fun mappingCollectorEmitsTheValueUnderItsKey() = runBlocking {
        val seen = mutableListOf<Any?>()
        val collector = MappingCollector(FlowCollector { seen += it }, stringPreferencesKey("a"), 0)
        collector.emit(fill("a"))
        collector.emit(fill("b"))
        assertEquals(listOf("https://host/a", null), seen)
    }

    @Test
    fun dataStateVersionTest() = runBlocking {
        assertTrue(SuspendTask(j5.u0_2<Any>(3), 2).invoke(j5.d_2<Any>(2)) as Boolean)
        assertFalse(SuspendTask(j5.u0_2<Any>(1), 2).invoke(j5.d_2<Any>(2)) as Boolean)
        assertFalse(SuspendTask(j5.u0_2<Any>(3), 2).invoke(j5.u0_2<Any>(2)) as Boolean)
    }

    @Test
    fun jobSlotTakesTheNewJob() = runBlocking {
        val holder = TaskHolder()
        val previous = Job()
        holder.jobRef.set(previous)
        assertTrue(SuspendTask(holder, 3).invoke(this) as Boolean)
        val job = holder.jobRef.get()!!
        assertNotSame(previous, job)
    }

    @Test
    fun uninterruptibleWaitReturnsTheBlocksValue() = runBlocking {
        val gate = CompletableDeferred<String>()
        assertEquals("done", SuspendTask { gate.complete("done"); gate.await() }.invoke(this))
    }

    @Test
    fun moveReplacesTheTarget() = runBlocking {
        val source = folder.newFile("a").apply { writeText("new") }
        val target = folder.newFile("b").apply { writeText("old") }
        SuspendTask(source, target, 7).invoke(null)
        assertFalse(source.exists())
        assertEquals("new", target.readText())
    }
}
