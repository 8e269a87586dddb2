package downloader

import android.content.Context
import app.task.Task
import app.task.TaskStatus
import app.task.t4_2
import app.task.y3_2
import io.flutter.plugin.common.MethodCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plugin.DownloaderPlugin
import xa.h2_2
import xa.n1_2
import xa.p0_2

@RunWith(RobolectricTestRunner::class)
class TaskCoroutineTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val task = Task("t1", 0)

    private inner class JobContext(private val stopped: Boolean = false) : xa.d3_2 {
        override fun i() = task
        override fun l() = app
        override fun p() = stopped
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(coroutine: TaskCoroutine, receiver: Any? = null): Any? =
        suspendCoroutineUninterceptedOrReturn { coroutine.invoke(receiver, it as Continuation<Any?>) }

    private suspend fun until(done: () -> Boolean) = withTimeout(5000) { while (!done()) delay(10) }

    @Test
    fun chunkStatusUpdateReachesTheParallelRunner() = runBlocking {
        val runner = h2_2(JobContext(), emptyList())
        DownloaderPlugin.s0["parent"] = runner
        val json = """{"type":"http","httpResponseCode":404,"description":"x"}"""
        assertNull(run(TaskCoroutine(null, MethodCall("updateChunkStatus", listOf("parent", "c1", 4, json, null)), null, 9)))
        assertEquals(TaskStatus.failed, runner.chunkStatus["c1"])
        assertNull(run(TaskCoroutine(null, MethodCall("updateChunkStatus", listOf("parent", "c2", 2, "{bad", null)), null, 9)))
        assertFalse(runner.chunkStatus.containsKey("c2"))
    }

    @Test
    fun storedTaskMapIsDroppedWhenNoWorkIsLeft() = runBlocking {
        val prefs = app.getSharedPreferences("bd", 0)
        val key = "com.bbflight.background_downloader.taskMap.v2"
        prefs.edit().putString(key, "{}").commit()
        run(TaskCoroutine(DownloaderPlugin(app), prefs, null, 10))
        assertFalse(prefs.contains(key))
    }

    @Test
    fun holdingQueueConsumerFinishesEachTask() = runBlocking {
        val queue = n1_2()
        queue.running += "t1"
        val consumer = launch { run(TaskCoroutine(queue, null, 11)) }
        queue.l.send(task)
        until { queue.running.isEmpty() }
        consumer.cancel()
    }

    @Test
    fun pausedParallelTaskPostsItsChunksThenCompletesPaused() = runBlocking {
        val runner = h2_2(JobContext(), listOf(p0_2(Task("chunk"))))
        DownloaderPlugin.q0 += "t1"
        run(TaskCoroutine(runner, null, 13), CoroutineScope(Job()))
        val posts = listOf(xa.l2_2.c.tryReceive().getOrNull(), xa.l2_2.c.tryReceive().getOrNull()).map { it as xa.b0_2 }
        assertEquals(listOf("pauseTasks", "resumeData"), posts.map { it.method })
        assertTrue((posts[0].arg as String).contains("\"chunk\""))
        assertEquals(TaskStatus.paused, runner.x.status.getCompleted())
    }

    @Test
    fun stoppedParallelTaskCompletesFailed() = runBlocking {
        val runner = h2_2(JobContext(stopped = true), emptyList())
        run(TaskCoroutine(runner, null, 13), CoroutineScope(Job()))
        assertEquals(TaskStatus.failed, runner.x.status.getCompleted())
    }

    @Test
    fun deletionQueueForgetsTaskIds() = runBlocking {
        xa.l2_2.b = 0L
        listOf(DownloaderPlugin.m0, DownloaderPlugin.l0, DownloaderPlugin.o0, DownloaderPlugin.v0).forEach { it["k"] = 1 }
        val consumer = launch { run(TaskCoroutine(2, null, 14)) }
        xa.l2_2.a.send("k")
        until { DownloaderPlugin.m0.isEmpty() && DownloaderPlugin.l0.isEmpty() && DownloaderPlugin.o0.isEmpty() && DownloaderPlugin.v0.isEmpty() }
        consumer.cancel()
    }

    @Test
    fun finishedTaskGoesToTheHoldingQueueUnlessCanceled() = runBlocking {
        val queue = n1_2()
        DownloaderPlugin.A0 = queue
        val worker = y3_2(JobContext())
        run(TaskCoroutine(worker, Ref.ObjectRef<TaskStatus>().apply { element = TaskStatus.complete }, null, 17))
        assertEquals(task, queue.l.tryReceive().getOrNull())
        run(TaskCoroutine(worker, Ref.ObjectRef<TaskStatus>().apply { element = TaskStatus.canceled }, null, 17))
        assertTrue(queue.l.isEmpty)
        DownloaderPlugin.A0 = null
    }

    @Test
    fun wifiConsumersReleaseTheLock() = runBlocking {
        val lock = t4_2.c
        val changes = launch { run(TaskCoroutine(2, null, 20)) }
        t4_2.a.send(xa.p2_2(false))
        t4_2.a.send(xa.p2_2(true))
        until { lock.isLocked && t4_2.a.isEmpty }
        changes.cancel()
        val enqueues = launch { run(TaskCoroutine(2, null, 21)) }
        t4_2.b.send(null)
        until { !lock.isLocked }
        enqueues.cancel()
    }

    @Test
    fun constraintTrackingSendsStateAndRemovesItsListener() = runBlocking {
        var started = false
        val tracker = object : u9.ConstraintTracker() {
            override fun a() = "on"
            override fun c() {
                started = true
            }
        }
        val sent = mutableListOf<Any?>()
        val producer = object : ii.s_2 {
            override fun j(element: Any?) = sent.add(element)
        }
        val tracking = launch { run(TaskCoroutine(t9.b_2(tracker), null, 4), producer) }
        until { sent == listOf("on") && started }
        tracking.cancel()
        tracking.join()
        assertTrue(tracker.d.isEmpty())
    }

    @Test
    fun networkTimeoutSendsConstraintsNotMet() = runBlocking {
        val sent = mutableListOf<Any?>()
        val channel = object : ii.r_2 {
            override fun j(element: Any?) = sent.add(element)
        }
        run(TaskCoroutine(null, channel, null, 2))
        assertEquals(7, (sent.single() as s9.b_2).a)
    }
}
