/*
 * TaskCoroutine bundles many suspend bodies, chosen by the last constructor argument, that serve
 * the downloader plugin, constraint tracking and UI gestures. Each test calls invoke directly with
 * the test's own continuation and an optional receiver such as a scope or a flow collector.
 * Endless consumers run in launched jobs that are cancelled once until() sees the expected state.
 * Shared static queues and maps on DownloaderPlugin, l2_2 and t4_2 carry data between the test and
 * the coroutine. Tests that measure delays run on noWait, which records each requested delay and
 * resumes at once.
 */
package downloader

import android.content.Context
import android.os.Looper
import app.task.Task
import app.task.TaskStatus
import app.task.t4_2
import app.task.y3_2
import io.flutter.plugin.common.MethodCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plugin.DownloaderPlugin
import xa.h2_2
import xa.n1_2
import xa.p0_2

@RunWith(RobolectricTestRunner::class)
class TaskCoroutineTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Every JobContext hands out this one task, so tests can compare what arrives in queues
     * against it.
     */
    private val task = Task("t1", 0)

    /**
     * Supplies the task, the application and the stopped flag, which is fixed at construction.
     */
    private inner class JobContext(private val stopped: Boolean = false) : xa.d3_2 {
        override fun i() = task
        override fun l() = app
        override fun p() = stopped
    }

    /**
     * Passing the caller's continuation straight to invoke returns the body's value when it
     * finishes without suspending. If the body suspends, the calling test suspends until it
     * resumes.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(coroutine: TaskCoroutine, receiver: Any? = null): Any? =
        suspendCoroutineUninterceptedOrReturn { coroutine.invoke(receiver, it as Continuation<Any?>) }

    /**
     * Delays requested under noWait, in order, so a test can check their lengths.
     */
    private val waits = mutableListOf<Long>()

    /** Virtual time: each delay is noted and ends at once. */
    @OptIn(InternalCoroutinesApi::class)
    private val noWait = object : CoroutineDispatcher(), Delay {
        // Running each block inline keeps every coroutine on the runBlocking thread, so results
        // are ready in order.
        override fun isDispatchNeeded(context: CoroutineContext) = false
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            waits += timeMillis
            continuation.resumeWith(Result.success(Unit))
        }
    }

    /**
     * Polls every 10 ms and fails the test after 5 s if the condition never holds.
     */
    private suspend fun until(done: () -> Boolean) = withTimeout(5000) { while (!done()) delay(10) }

    @Test
    fun chunkStatusUpdateReachesTheParallelRunner() = runBlocking {
        val runner = h2_2(JobContext(), emptyList())
        DownloaderPlugin.s0["parent"] = runner
        val json = """{"type":"http","httpResponseCode":404,"description":"x"}"""
        // Kind 9 looks up the runner registered under "parent" in DownloaderPlugin.s0 and records
        // c1's status. The JSON exception body is parsed and the status lands as failed.
        assertNull(run(TaskCoroutine(null, MethodCall("updateChunkStatus", listOf("parent", "c1", 4, json, null)), null, 9)))
        assertEquals(TaskStatus.failed, runner.chunkStatus["c1"])
        // Malformed JSON records nothing for c2, and the call still returns null rather than
        // throwing.
        assertNull(run(TaskCoroutine(null, MethodCall("updateChunkStatus", listOf("parent", "c2", 2, "{bad", null)), null, 9)))
        assertFalse(runner.chunkStatus.containsKey("c2"))
    }

    @Test
    fun storedTaskMapIsDroppedWhenNoWorkIsLeft() = runBlocking {
        val prefs = app.getSharedPreferences("bd", 0)
        val key = "com.bbflight.background_downloader.taskMap.v2"
        // An empty stored map counts as no work, so kind 10 deletes the key.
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
        // Kind 11 takes each task from queue.l and removes its id from running. The loop never
        // ends, so it is cancelled after the check.
        until { queue.running.isEmpty() }
        consumer.cancel()
    }

    @Test
    fun pausedParallelTaskPostsItsChunksThenCompletesPaused() = runBlocking {
        val runner = h2_2(JobContext(), listOf(p0_2(Task("chunk"))))
        // With t1 listed in DownloaderPlugin.q0, the parallel task is treated as paused.
        DownloaderPlugin.q0 += "t1"
        run(TaskCoroutine(runner, null, 13), CoroutineScope(Job()))
        // Two posts are expected on l2_2.c, pauseTasks then resumeData. The first carries the
        // chunk list as JSON containing the chunk's id.
        val posts = listOf(xa.l2_2.c.tryReceive().getOrNull(), xa.l2_2.c.tryReceive().getOrNull()).map { it as xa.b0_2 }
        assertEquals(listOf("pauseTasks", "resumeData"), posts.map { it.method })
        assertTrue((posts[0].arg as String).contains("\"chunk\""))
        assertEquals(TaskStatus.paused, runner.x.status.getCompleted())
    }

    @Test
    fun stoppedParallelTaskCompletesFailed() = runBlocking {
        val runner = h2_2(JobContext(stopped = true), emptyList())
        // With the context reporting stopped, kind 13 completes the status as failed.
        run(TaskCoroutine(runner, null, 13), CoroutineScope(Job()))
        assertEquals(TaskStatus.failed, runner.x.status.getCompleted())
    }

    @Test
    fun deletionQueueForgetsTaskIds() = runBlocking {
        // l2_2.b is zeroed before the consumer starts. A sent id is then removed from all four
        // plugin maps.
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
        // Kind 17 sends a task that finished as complete to the holding queue in
        // DownloaderPlugin.A0. A canceled one is not queued.
        assertEquals(task, queue.l.tryReceive().getOrNull())
        run(TaskCoroutine(worker, Ref.ObjectRef<TaskStatus>().apply { element = TaskStatus.canceled }, null, 17))
        assertTrue(queue.l.isEmpty)
        // A0 is static, so it is reset to keep later tests from seeing this queue.
        DownloaderPlugin.A0 = null
    }

    @Test
    fun wifiConsumersReleaseTheLock() = runBlocking {
        val lock = t4_2.c
        val changes = launch { run(TaskCoroutine(2, null, 20)) }
        t4_2.a.send(xa.p2_2(false))
        t4_2.a.send(xa.p2_2(true))
        // Kind 20 drains both p2_2 changes from t4_2.a, and the shared lock is left held.
        until { lock.isLocked && t4_2.a.isEmpty }
        changes.cancel()
        val enqueues = launch { run(TaskCoroutine(2, null, 21)) }
        t4_2.b.send(null)
        // Kind 21 releases that same lock when it receives a value on t4_2.b.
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
        // Kind 4 runs as the producer of a channelFlow, so its sends reach the collector. It sends
        // the tracker's a() value and calls c() when it starts.
        val tracking = launch { channelFlow<Any?> { run(TaskCoroutine(t9.b_2(tracker), null, 4), this) }.collect { sent.add(it) } }
        until { sent == listOf("on") && started }
        tracking.cancel()
        tracking.join()
        // join waits until cancellation has finished, and by then the listener it registered has
        // been removed from d.
        assertTrue(tracker.d.isEmpty())
    }

    @Test
    fun networkTimeoutSendsConstraintsNotMet() = runBlocking {
        val sent = Channel<Any?>(Channel.UNLIMITED)
        run(TaskCoroutine(null, sent, null, 2))
        sent.close()
        // Kind 2 sends exactly one b_2 holding 7 and returns, so closing the channel afterwards
        // still yields that value.
        assertEquals(7, (sent.toList().single() as s9.b_2).a)
    }

    @Test
    fun interactionsAreEmittedIntoTheCollectedState() = runBlocking {
        val source = b1.m_2()
        val state = e2.s_2()
        val collecting = launch { run(TaskCoroutine(source, state, null, 0)) }
        // Press and release are emitted only after the collector has subscribed, because emissions
        // made before that would not reach state.
        until { source.a.subscriptionCount.value == 1 }
        val press = b1.h_2()
        val release = b1.i_2()
        run(TaskCoroutine(source, press, null, 5))
        run(TaskCoroutine(source, release, null, 6))
        until { state.items.size == 2 }
        assertEquals(listOf<Any>(press, release), state.items)
        collecting.cancel()
    }

    @Test
    fun snackbarIsDismissedAfterItsDuration() = runBlocking(noWait) {
        lateinit var data: m2_2
        val result = async(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Any?> { data = m2_2(SnackbarVisuals(j2_2.Long), SnackbarResume(it)) }
        }
        // The UNDISPATCHED start captures data before this line runs. Kind 1 then waits 10000 ms
        // for a Long duration and dismisses the snackbar, so the awaiting coroutine gets
        // Dismissed.
        run(TaskCoroutine(data, null, null, 1))
        assertEquals(listOf(10000L), waits)
        assertFalse(data.b.a())
        assertEquals(x2_2.Dismissed, result.await())
    }

    @Test
    fun nodeHandlerResultPassesThrough() = runBlocking {
        val value = t3.q_2()
        var received: Any? = null
        // Kind 3 passes the value to the handler and returns the handler's result unchanged.
        assertEquals("done", run(TaskCoroutine(t3.j { v, _ -> received = v; "done" }, value, null, 3)))
        assertSame(value, received)
    }

    @Test
    fun pointerBlocksRunOnTheirScope() = runBlocking {
        val scope = object : z2.t_2 {}
        val clickable = x0.d_2()
        run(TaskCoroutine(clickable, null, 7), scope)
        // Kind 7 runs the clickable block on the scope it receives as receiver.
        assertSame(scope, clickable.scope)
        val gesture = x0.f_2()
        run(TaskCoroutine(gesture, null, 8), scope)
        val block = pc.jb.block as c5.h0_2
        // Kind 8 leaves an h0_2 block in pc.jb with kind 2 and the same scope.
        assertEquals(listOf(gesture, 2, scope), listOf(block.target, block.kind, block.scope))
        val node = y0.k_2()
        run(TaskCoroutine(node, null, 22), scope)
        val handler = pc.jb.block as c5.h0_2
        val inner = handler.target as m3.s_2
        // For kind 22 the outer h0_2 has kind 3 and wraps an s_2 holding the node with kind 19.
        assertEquals(listOf(node, 19, 3, scope), listOf(inner.node, inner.kind, handler.kind, handler.scope))
    }

    @Test
    fun dragGesturesGetCallbacksSharingOneTracker() = runBlocking {
        val scope = object : z2.t_2 {}
        val node = z0.h0_2()
        run(TaskCoroutine(node, null, 23), scope)
        val drag = z0.b0_2.started!!
        assertEquals(listOf(node, scope), listOf(drag.node, drag.scope))
        // All drag callbacks that carry a tracker share one instance, and the cancel and slop
        // callbacks carry kinds 0 and 1.
        assertEquals(setOf(drag.onStart.tracker), setOf(drag.onEnd.tracker, drag.onDrag.tracker))
        assertEquals(listOf(0, 1), listOf(drag.onCancel.kind, drag.awaitSlop.kind))
    }

    @Test
    fun finishedGroupNotificationIsForgottenAfterFiveSeconds() = runBlocking(noWait) {
        val groups = xa.c2_2.b
        groups["done"] = 1
        groups["open"] = 1
        run(TaskCoroutine(Ref.ObjectRef<Any>().apply { element = xa.d1_2(mapOf("a" to true)) }, "done", null, 12))
        run(TaskCoroutine(Ref.ObjectRef<Any>().apply { element = xa.d1_2(mapOf("a" to true, "b" to false)) }, "open", null, 12))
        // Both runs wait 5000 ms. Only the group whose map values are all true is removed from
        // c2_2.b afterwards.
        assertEquals(listOf(5000L, 5000L), waits)
        assertEquals(listOf(false, true), listOf("done", "open").map { it in groups })
    }

    @Test
    fun backgroundPostsAreLaunchedOnTheMainLooper() = runBlocking {
        val scope = CoroutineScope(Job())
        val posts = scope.coroutineContext.job.children
        // Kind 15 launches each post it receives as a child of the given scope, and that child
        // finishes only once the main looper runs.
        val consumer = launch { run(TaskCoroutine(2, null, 15), scope) }
        xa.l2_2.c.send(xa.b0_2(task, "statusUpdate", "{}", null))
        until { posts.count() == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, posts.count())
        consumer.cancel()
    }

    @Test
    fun runningTaskUpdatesItsNotification() = runBlocking {
        run(TaskCoroutine(y3_2(JobContext()), task, null, 16))
        // Kind 16 shows the task with running status, as the last entry in d3_2.shown.
        assertEquals(task to TaskStatus.running, xa.d3_2.shown.last())
    }

    @Test
    fun taskCallbacksAreAskedAboutTheTask() = runBlocking {
        // Kind 18 asks the callbacks with "auth", the context and the task, and returns null.
        assertNull(run(TaskCoroutine(app, task, null, 18)))
        assertEquals(listOf("auth", app, task), xa.l0_2.a.asked)
        val started = Task("t2")
        // Kind 19 reads the task from the ObjectRef and asks with "taskStart".
        run(TaskCoroutine(app, Ref.ObjectRef<Task>().apply { element = started }, null, 19))
        assertEquals(listOf("taskStart", app, started), xa.l0_2.a.asked)
    }
}
