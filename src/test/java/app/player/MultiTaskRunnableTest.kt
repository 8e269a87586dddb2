/*
 * MultiTaskRunnable takes a target, a case id and an argument, and each case hands the argument to
 * the target in its own way. Each task is run directly and the target is inspected afterwards. The
 * cases cover Flutter events and replies, one-time and queued providers, and thread priority. They
 * also cover scheduled results, camera and surface teardown counters, LiveData sources, a sync
 * latch, pending playback updates, barcode maps and library callbacks.
 */
package app.player

import android.graphics.Bitmap
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.d0_2
import androidx.lifecycle.g0_2
import androidx.media3.ui.PlayerView
import app.dispatch.AdapterHolder
import barcode.BarcodeHolder
import camera.ComponentHost
import camera.ObserverRegistry
import camera.StateObserver
import camera.StateSource
import camera.SurfaceHolder
import channel.ActiveStreamCallback
import channel.ErrorTarget
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import components.PendingList
import components.ProviderSlot
import consumers.Consumer
import executor.ScheduledResult
import executor.ThreadConfig
import functions.FunctionalCallback
import graphics.FrameTask
import inject.ValueSource
import io.flutter.plugin.common.BinaryMessenger
import observe.LiveDataOwner
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PlayerState
import playback.PlaylistEntry
import playback.SnapshotInfo
import playback.TimelineArray
import progress.PositionUpdate
import support.BarcodeMaps
import tasks.TaskQueue
import util.ResultHolder
import vision.DetectedBarcode
import work.WorkItem
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class MultiTaskRunnableTest {
    private fun run(target: Any?, caseId: Int, argument: Any?) = MultiTaskRunnable(target, caseId, argument).run()

    @Test
    fun playerEventMapGoesToTheSink() {
        val sink = BinaryMessenger.Events()
        run(sink, 0, mapOf("event" to "ready"))
        // Case 0 passes the map unchanged to the event sink.
        assertEquals(listOf(mapOf("event" to "ready")), sink.values)
    }

    @Test
    fun optionalProviderIsSetOnlyOnce() {
        var handed: ValueSource? = null
        val slot = ProviderSlot { handed = it }
        val provider = ValueSource { 1 }
        run(slot, 1, provider)
        assertSame(provider, slot.state)
        assertSame(provider, handed)
        // Case 1 stores the provider and also hands it to the slot's callback. A second set throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(slot, 1, provider) }
    }

    @Test
    fun lazySetQueuesProvidersUntilItIsBuilt() {
        val set = PendingList()
        run(set, 2, ValueSource { "a" })
        // Case 2 queues providers while items is unset; once items exists, it adds the provider's
        // value instead.
        assertEquals(1, set.queue.size)
        set.items = mutableSetOf()
        run(set, 2, ValueSource { "b" })
        assertEquals(setOf("b"), set.items)
    }

    @Test
    fun threadGetsItsPriorityBeforeTheWorkRuns() {
        var priority = 0
        // Case 4 applies priority 10 from the ThreadConfig before the runnable, so the runnable
        // reads 10 on its own thread.
        run(ThreadConfig(10, null), 4, Runnable { priority = Process.getThreadPriority(Process.myTid()) })
        assertEquals(10, priority)
    }

    @Test
    fun scheduledResultGetsTheCallsValueOrItsException() {
        val done = ScheduledResult()
        // Case 5 completes the result with the callable's value, 7, or completes it exceptionally
        // when the call throws.
        run(Callable { 7 }, 5, AdapterHolder(done))
        assertEquals(7, done.get())
        val failed = ScheduledResult()
        run(Callable { throw IOException() }, 5, AdapterHolder(failed))
        assertTrue(failed.isCompletedExceptionally)
    }

    @Test
    fun deinitCompletesWhenTheLastCameraIsReleased() {
        val first = ComponentHost()
        val last = ComponentHost()
        val deinit = CompletableFuture<Void?>()
        val registry = ObserverRegistry().apply { observers += listOf(first, last); handle = deinit }
        // Case 16 removes a camera from the observers. The deinit future completes, and the handle
        // is cleared, only once the list is empty.
        run(registry, 16, first)
        assertFalse(deinit.isDone)
        run(registry, 16, last)
        assertTrue(deinit.isDone)
        assertNull(registry.handle)
    }

    @Test
    fun surfaceTerminationCountsDownOrRethrows() {
        // Case 17 lowers the shared counter from 2 to 1 for a surface whose future finished
        // normally. A failed future is rethrown as IllegalArgumentException.
        SurfaceHolder.counter.set(2)
        val surface = SurfaceHolder().apply { future.complete(null) }
        run(surface, 17, "trace")
        assertEquals(1, SurfaceHolder.counter.get())
        val broken = SurfaceHolder().apply { future.completeExceptionally(IOException()) }
        assertThrows(IllegalArgumentException::class.java) { run(broken, 17, "trace") }
    }

    @Test
    fun mediatorAddsASourceOnceAndObservesItWhileActive() {
        val mediator = LiveDataOwner().apply { activeCount = 1 }
        val source = d0_2<Any?>()
        // Case 18 adds the source and, because the mediator has one active observer, starts
        // observing it. Adding the same source again throws.
        run(mediator, 18, source)
        assertEquals(1, mediator.sources.size)
        assertEquals(1, source.observers.size)
        assertThrows(IllegalArgumentException::class.java) { run(mediator, 18, source) }
    }

    @Test
    fun mainSyncCountsDownEvenWhenTheActionFails() {
        val latch = CountDownLatch(1)
        // Case 19 counts the latch down even though the action throws.
        assertThrows(IllegalStateException::class.java) { run(FrameTask { error("failed") }, 19, latch) }
        assertEquals(0, latch.count)
    }

    @Test
    fun playbackInfoIsAppliedWhenTheLastPendingUpdateArrives() {
        val old = SnapshotInfo(TimelineArray(arrayOf()), SnapshotInfo.PeriodId("p"), 0, 0)
        val player = PlayerState(old).apply { pendingUpdates = 2; period.positionInWindowUs = 100; playlist += PlaylistEntry() }
        val child = Any()
        val info = SnapshotInfo(TimelineArray(arrayOf(child)), SnapshotInfo.PeriodId("q"), 1000, 0)
        // With two pending updates, the first leaves the old state in place. The second applies
        // info, points the playlist entry at the new timeline's child and records a discontinuity.
        run(player, 20, PositionUpdate(1, true, 4, info))
        assertSame(old, player.playerState)
        run(player, 20, PositionUpdate(1, false, 0, info))
        assertSame(info, player.playerState)
        assertSame(child, player.playlist[0].period)
        assertTrue(player.positionDiscontinuity)
        // The window start of 1,100 µs matches the period's 100 µs position plus the 1,000 carried
        // by the new info.
        assertEquals(1100L, player.discontinuityWindowStartUs)
    }

    @Test
    fun barcodeGoesToTheActiveSinkAsAMap() {
        val dart = BinaryMessenger.Events()
        val owner = ActiveStreamCallback.Owner(ErrorTarget("scanner", dart))
        val sink = ActiveStreamCallback(owner).also { owner.target.set(it) }
        val barcode = DetectedBarcode("123")
        // Case 24 converts the barcode with BarcodeMaps.toMap and sends it through the sink set on
        // the owner, which forwards it to Dart.
        run(BarcodeHolder().apply { callback = sink }, 24, barcode)
        assertEquals(listOf(BarcodeMaps.toMap(barcode)), dart.values)
    }

    @Test
    fun libraryCallbacksGetTheirArguments() {
        val got = mutableListOf<Any?>()
        // Cases 3 and 6 to 12 forward a value to a consumer, sink, reply, runnable or callback.
        // Case 8 runs the runnable. Cases 9 to 12 pass the billing wrapper, the error and the
        // purchase or restore maps through unchanged.
        run(ResultHolder { 1 }, 3, Consumer { got += it })
        val events = BinaryMessenger.Events()
        run(events, 6, 2)
        val reply = BinaryMessenger.Reply()
        run(reply, 7, 3)
        run(Runnable { got += 4 }, 8, Dispatcher())
        val wrapper = BillingWrapper()
        run(billing.BillingCallback { got += it }, 9, wrapper)
        val error = PurchasesError()
        run(FunctionalCallback { got += it }, 10, error)
        run(FunctionalCallback { got += it }, 11, mapOf("purchase" to 1))
        run(FunctionalCallback { got += it }, 12, mapOf("restore" to 1))
        assertEquals(listOf(1, 4, wrapper, error, mapOf("purchase" to 1), mapOf("restore" to 1)), got)
        assertEquals(listOf(2), events.values)
        assertEquals(3, reply.value)

        val dispatcher = OnBackPressedDispatcher()
        // Case 13 sets the back dispatcher, and case 14 removes an observer from the camera state.
        // Case 15 adds a lifecycle observer, case 21 sets a bitmap as the view's image output, and
        // case 99 adds a work item to the queue.
        val activity = ComponentActivity().also { run(it, 13, dispatcher) }
        assertSame(dispatcher, activity.backDispatcher)
        val camera = ComponentHost()
        val observer = object : g0_2<Any?> {}
        camera.cameraState().f(observer)
        run(camera, 14, observer)
        assertTrue(camera.cameraState().observers.isEmpty())
        val owner = StateSource()
        val lifecycleObserver = object : StateObserver {}
        run(owner, 15, lifecycleObserver)
        assertEquals(listOf(lifecycleObserver), owner.observers)
        val view = PlayerView(RuntimeEnvironment.getApplication())
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        run(view, 21, bitmap)
        assertSame(bitmap, view.imageOutput)
        val queue = TaskQueue()
        val item = WorkItem("w")
        run(queue, 99, item)
        assertEquals(listOf(item), queue.items)
    }
}
