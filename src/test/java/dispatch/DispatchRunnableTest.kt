/*
 * DispatchRunnable takes data, an integer kind and a target, and its run() does a different job
 * for each kind: forwarding future results, draining reference queues, releasing detectors,
 * resuming continuations, running a task chain, timing out requests and billing calls, chaining
 * Tasks, and handling connection results. Each test builds one runnable with fakes as target and
 * runs it synchronously on the test thread. The test then checks the side effects left on those
 * fakes, idling the main looper only where work is posted there.
 */
package dispatch

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import animations.AnimatorHelper
import apimanager.ApiManager
import apimanager.ClientKey
import apimanager.ClientState
import barcode.BarcodeDetector
import billing.BillingService
import billing.BillingConstants
import billing.BillingResultHolder
import com.google.android.gms.common.internal.a_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import common.WeakEntry
import connection.RunnableArgs
import coroutine.ContinuationHolder
import coroutine.ResultValue
import ipc.PendingRequest
import ipc.RequestManager
import motion.MotionSpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recycler.AnimationHost
import recycler.ItemChange
import recycler.ViewHolderRef
import scanner.ScannerCache
import scheduler.WorkerEnqueuer
import scheduling.TaskChain
import status.ConnectionStatus
import tasks.TaskQueue
import tasks.TaskSource
import telemetry.ScannerEvent
import telemetry.ScannerLogger
import work.WorkItem
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds the runnable and runs it at once, so every effect except looper-posted work is
     * visible on return.
     */
    private fun run(data: Any?, kind: Int, target: Any?) = DispatchRunnable(data, kind, target).run()

    @Test
    fun futureCallbackGetsValueOrUnderlyingCause() {
        val got = ArrayList<Any?>()
        val callback = object : ResultCallback {
            override fun onSuccess(value: Any?) { got.add(value) }
            override fun onFailure(t: Throwable) { got.add(t) }
        }
        val cause = IllegalStateException()
        run(CompletableFuture.completedFuture("v"), 0, callback)
        // Kind 0 gives a failed future's original cause to onFailure, not the wrapping
        // ExecutionException, so cause itself is in the list.
        run(CompletableFuture.failedFuture<Any>(cause), 0, callback)
        assertEquals(listOf("v", cause), got)
        assertTrue(DispatchRunnable(null, 0, callback).toString().startsWith("DispatchRunnable,"))
    }

    @Test
    fun animatorStartsAfterViewIsPrepared() {
        val view = View(context).apply { visibility = View.INVISIBLE }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // The four-argument form makes the invisible view VISIBLE and then starts the animator.
        DispatchRunnable(view, AnimatorHelper(), MotionSpec(), animator).run()
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(animator.isStarted)
    }

    @Test
    fun cleanerDrainsQueueUntilRegistryIsEmpty() {
        val queue = ReferenceQueue<Any>()
        val registry = HashSet<WeakEntry>()
        val entry = WeakEntry(Any(), queue, registry)
        registry.add(entry)
        entry.enqueue()
        // Kind 3 takes the enqueued entry off the queue and removes it from the registry, and
        // stops once the registry is empty.
        run(queue, 3, registry)
        assertTrue(registry.isEmpty())
    }

    @Test
    fun lastUnpinReleasesDetectorAndLogsClose() {
        val logger = ScannerLogger("barcode")
        // The reference count starts at 2, so two unpin runs are needed before the detector is
        // released.
        val detector = BarcodeDetector(null, true, logger).apply { refCount.set(2); active.set(true) }
        val holder = TaskCompletionSource<Any?>()
        ScannerCache.cached["k"] = 1
        run(detector, 4, holder)
        assertFalse(detector.engine.released)
        // The first run only decrements the count, yet it still completes its TaskCompletionSource
        // and clears ScannerCache.
        assertTrue(holder.task.isComplete && ScannerCache.cached.isEmpty())
        run(detector, 4, TaskCompletionSource<Any?>())
        shadowOf(Looper.getMainLooper()).idle()
        // The last unpin posts its release to the main looper, hence the idle. The close event is
        // logged exactly once.
        assertTrue(detector.engine.released && BarcodeDetector.released)
        assertFalse(detector.active.get())
        assertEquals(listOf(ScannerEvent.ON_DEVICE_BARCODE_CLOSE), logger.events)
    }

    /**
     * Records each value, result or cancellation the continuation receives. cancel returns the
     * result of add, which is true.
     */
    private class Holder : ContinuationHolder {
        val got = ArrayList<Any?>()
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) { got.add(result.getOrElse { it }) }
        override fun deliver(value: ResultValue) { got.add(value) }
        /**
         * The recorded "cancelled" marker shows cancel was called.
         */
        override fun cancel(cause: Throwable?): Boolean = got.add("cancelled")
    }

    @Test
    fun valueIsDeliveredToContinuation() {
        val holder = Holder()
        val value = ResultValue("v")
        run(value, 5, holder)
        assertEquals(listOf(value), holder.got)
    }

    @Test
    fun futureResumesContinuation() {
        val holder = Holder()
        val cause = IllegalStateException()
        fun future(f: CompletableFuture<Any?>) = object : concurrent.ListenableFuture, Future<Any?> by f {}
        run(future(CompletableFuture.completedFuture("v")), 6, holder)
        run(future(CompletableFuture.failedFuture(cause)), 6, holder)
        run(future(CompletableFuture<Any?>().apply { cancel(false) }), 6, holder)
        // Kind 6 resumes with a completed future's value and with a failed future's cause, and
        // calls cancel for a cancelled future, in that order.
        assertEquals(listOf("v", cause, "cancelled"), holder.got)
    }

    @Test
    fun changeAnimationsStartForOldAndNewViews() {
        val host = AnimationHost()
        val old = ViewHolderRef(View(context))
        val new = ViewHolderRef(View(context))
        val changes = arrayListOf(ItemChange(old, new, 10, 0, 40, 0))
        host.changesList.add(changes)
        // Kind 7 starts change animations for both the old and the new holder. It empties the
        // change list and removes it from changesList.
        run(changes, 7, host)
        assertEquals(listOf(old, new), host.changeAnimations)
        assertTrue(changes.isEmpty() && host.changesList.isEmpty())
    }

    @Test
    fun workerRunsSixteenTasksThenRedispatches() {
        val dispatched = ArrayList<Runnable>()
        val chain = TaskChain { dispatched.add(it) }
        var ran = 0
        repeat(20) { chain.queue.add(Runnable { ran++ }) }
        val worker = DispatchRunnable(Runnable { ran++ }, 8, chain)
        worker.run()
        // Kind 8 runs its own runnable plus queued ones up to 16 in all, so 15 of the 20 queued
        // tasks run. It then hands itself once to the dispatcher to continue.
        assertEquals(16, ran)
        assertEquals(listOf<Runnable>(worker), dispatched)
    }

    @Test
    fun workerSkipsFailingTaskButGivesUpItsSlotWhenDispatchFails() {
        val chain = TaskChain { throw IllegalStateException() }.apply { workers = 1 }
        var ran = 0
        repeat(20) { chain.queue.add(Runnable { ran++ }) }
        // The first task throws, is skipped and still uses a slot, so 15 queued tasks run.
        // Re-dispatch then throws and the exception propagates, but not before workers drops from
        // 1 to 0.
        val run = runCatching { DispatchRunnable(Runnable { throw RuntimeException() }, 8, chain).run() }
        assertTrue(run.exceptionOrNull() is IllegalStateException)
        assertEquals(15 to 0, ran to chain.workers)
    }

    @Test
    fun delayedWorkIsScheduled() {
        val scheduled = ArrayList<WorkItem>()
        val item = WorkItem("w1")
        // Kind 9 passes the WorkItem to the WorkerEnqueuer unchanged.
        run(item, 9, WorkerEnqueuer { scheduled.add(it) })
        assertEquals(listOf(item), scheduled)
    }

    @Test
    fun pendingRequestTimesOut() {
        val manager = RequestManager()
        val request = PendingRequest(5)
        manager.pendingRequests[5] = request
        // Kind 10 fails the request with a timeout message and removes id 5 from pendingRequests.
        // The manager is idle once none remain.
        run(manager, 10, request)
        assertEquals("Timed out waiting for response", request.failure!!.message)
        assertTrue(manager.pendingRequests.isEmpty() && manager.idle)
    }

    @Test
    fun billingTimeoutsReachTheirUseCases() {
        val got = ArrayList<Any?>()
        val client = BillingService()
        run(client, 11, object : com.revenuecat.purchases.google.usecase.a_2() {
            override fun c(result: com.android.billingclient.api.BillingResult?) { got.add(result) }
        })
        run(client, 12, object : com.revenuecat.purchases.google.usecase.b_2 {
            override fun a(result: Any?, value: Any?) { got.add(result) }
        })
        run(client, 13, object : com.revenuecat.purchases.google.usecase.c_2() {
            override fun b(result: com.android.billingclient.api.BillingResult?, details: BillingResultHolder) { got.add(details.productDetails) }
        })
        val timeout = BillingConstants.timeoutResult
        assertEquals(listOf(timeout, timeout, emptyList<Any>()), got)
        // Each of the three runs logs timeoutResult on the client.
        assertEquals(listOf(timeout, timeout, timeout), client.logged)
    }

    @Test
    fun continuationCompletesNextTask() {
        val done = Task<Any?>().apply { setResult(2) }
        val doubled = TaskQueue({ (it.result as Int) * 2 })
        // Kind 14 applies the continuation to the finished task: 2 becomes 4.
        run(done, 14, doubled)
        assertEquals(4, doubled.completion.result)
        val cause = IllegalStateException()
        val failing = TaskQueue({ throw RuntimeExecutionException(cause) })
        run(done, 14, failing)
        // A RuntimeExecutionException thrown by the continuation is unwrapped, so the completion's
        // exception is the original cause.
        assertSame(cause, failing.completion.exception)
        val cancelled = TaskQueue({ 0 })
        run(Task<Any?>().apply { setCanceled() }, 14, cancelled)
        // A cancelled source task cancels the completion without running the continuation.
        assertTrue(cancelled.completion.isCanceled)
    }

    @Test
    fun listenersAreCalledOnlyWhenSet() {
        val got = ArrayList<Any?>()
        val done = Task<Any?>().apply { setResult("r") }
        run(done, 15, TaskSource(OnCompleteListener<Any?> { got.add(it) }))
        run(done, 16, TaskSource(OnSuccessListener<Any?> { got.add(it) }))
        run(done, 15, TaskSource(null))
        run(done, 16, TaskSource(null))
        // Kind 15 passes the task to an OnCompleteListener and kind 16 passes its result to an
        // OnSuccessListener. TaskSource(null) is skipped, so only two entries appear.
        assertEquals(listOf(done, "r"), got)
    }

    @Test
    fun callableCompletesTask() {
        val ok = Task<Any?>()
        run(ok, 17, Callable { "v" })
        assertEquals("v", ok.result)
        val failed = Task<Any?>()
        run(failed, 17, Callable { throw AssertionError() })
        // Kind 17 sets the callable's value as the result. A thrown AssertionError reaches the
        // task as a RuntimeException.
        assertTrue(failed.exception is RuntimeException)
    }

    @Test
    fun connectionResultRequestsServiceOrReportsFailure() {
        val manager = ApiManager()
        val key = ClientKey()
        val state = ClientState()
        manager.clients[key] = state
        val client = object : a_2(null) { override fun b() = true }.apply { x = setOf("scope") }
        // Status 0 with a client whose b() is true leads to a service request with the client's
        // scopes.
        run(ConnectionStatus(0, null, null), 18, RunnableArgs(manager, client, key))
        assertEquals(setOf("scope"), client.requested)
        val failure = ConnectionStatus(7, null, null)
        run(failure, 18, RunnableArgs(manager, client, key))
        // Status 7 is stored as the client state's failure and no request is made.
        assertSame(failure, state.failure)
        val refused = object : a_2(null) { override fun h(account: util.ConnectionAccount?, scopes: Set<*>) = throw SecurityException() }
        run(ConnectionStatus(0, null, null), 18, RunnableArgs(manager, refused, key))
        assertEquals(10, state.failure!!.errorCode)
        // A SecurityException from h becomes a failure with error code 10, and the client is
        // disconnected with the broker message.
        assertEquals("Failed to get service from broker.", refused.disconnectMessage)
    }
}
