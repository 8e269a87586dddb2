/*
 * Runs one of many small deferred actions, chosen by caseId, on a target with one argument. Each
 * branch casts target and argument to the types its case expects, so a mismatched pairing fails
 * with a ClassCastException when run. The cases deliver results to channel callbacks, set up a
 * provider once, configure threads, complete futures, register and remove observers, tear down a
 * surface, apply playback position updates, and report scanner results and errors. The runnable
 * holds only its three constructor values, and all shared state lives in the target.
 */
package app.player

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import app.dispatch.AdapterHolder
import android.graphics.Bitmap
import android.os.Process
import androidx.media3.common.C
import android.os.StrictMode
import androidx.media3.ui.PlayerView
import barcode.BarcodeHolder
import billing.BillingCallback
import camera.ComponentHost
import camera.ObserverRegistry
import camera.StateObserver
import camera.StateSource
import camera.SurfaceHolder
import channel.ActiveStreamCallback
import channel.ErrorTarget
import io.flutter.plugin.common.EventChannel.EventSink as ResultCallback
import io.flutter.plugin.common.MethodChannel.Result as ResultHandlerArgs
import com.antonkarpenko.ffmpegkit.FFmpegKitFlutterMethodResultHandler
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import com.revenuecat.purchases.hybridcommon.ui.HybridPurchaseLogicBridge
import components.PendingList
import components.ProviderSlot
import consumers.Consumer
import executor.ScheduledResult
import executor.ThreadConfig
import forwarding.ForwardingCallback
import functions.FunctionalCallback
import future.SettableResult
import graphics.FrameTask
import inject.ValueSource
import linkedmap.SourceEntry
import observe.CallbackObserver
import observe.LiveDataOwner
import playback.PlayerState
import playback.PlaylistEntry
import playback.SnapshotInfo
import playback.TimelineArray
import io.flutter.plugin.common.MethodChannel.Result as ScanSink
import preview.CameraInfo
import progress.PositionUpdate
import scan.ScanSlot
import scanner.AlreadyStartedException
import scanner.CameraException
import scanner.NoCameraException
import scanner.ScannerHost
import support.BarcodeMaps
import shared.Logger
import tasks.TaskQueue
import util.Checks
import util.ResultHolder
import vision.DetectedBarcode
import work.WorkItem
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class MultiTaskRunnable(val target: Any?, val caseId: Int, val argument: Any?) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val callback = target as ResultCallback
                // Any exception thrown by success is caught and discarded, so this branch never
                // passes a failure on to the thread running it.
                val payload = argument as Map<*, *>?
                try {
                    callback.success(payload)
                } catch (e: Exception) {
                }
            }
            
            1 -> {
                val slot = target as ProviderSlot
                val supplier = argument as ValueSource?
                if (slot.state != ProviderSlot.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and the state is set inside one synchronized block,
                // so the handler is handed out only once. A later call finds the state no longer
                // UNSET and throws.
                val pending = synchronized(slot) {
                    val current = slot.pending
                    slot.pending = null
                    slot.state = supplier
                    current
                }
                // The swapped-out handler must have been set; it gets the supplier.
                pending!!.handle(supplier)
            }
            
            2 -> {
                val pending = target as PendingList
                val supplier = argument as ValueSource
                // Until items exists, suppliers are queued without being evaluated. Once the list
                // exists, the supplier is called right away and its value is stored instead.
                synchronized(pending) {
                    if (pending.items == null) {
                        pending.queue.add(supplier)
                    } else {
                        pending.items!!.add(supplier.get())
                    }
                }
            }
            
            3 -> {
                val slot = target as ResultHolder
                val consumer = argument as Consumer
                // The consumer gets the value the holder has at the moment this runs.
                consumer.accept(slot.value())
            }
            
            4 -> {
                val config = target as ThreadConfig
                val work = argument as Runnable
                // Priority and the optional StrictMode policy are applied to the running thread
                // before work starts, so the work runs under the config's settings. A null policy
                // leaves the thread's current policy in place.
                Process.setThreadPriority(config.priority)
                val policy = config.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                work.run()
            }
            
            5 -> {
                val task = target as Callable<*>
                val callback: SettableResult = (argument as AdapterHolder).delegate as ScheduledResult
                try {
                    // Either the callable's value or its exception settles the result, so a
                    // failing task never leaves it unset.
                    callback.set(task.call())
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
            
            6 -> {
                // Cases 6 to 12 hand target and argument straight to static helpers. The argument
                // order differs between them: cases 6, 11 and 12 pass the argument first, while
                // the others pass the target first.
                val callback = target as ResultCallback?
                FFmpegKitFlutterMethodResultHandler.d(argument, callback)
            }
            
            7 -> {
                val holder = target as ResultHandlerArgs?
                FFmpegKitFlutterMethodResultHandler.c(holder, argument)
            }
            
            8 -> {
                val runnable = target as Runnable?
                val dispatcher = argument as Dispatcher?
                Dispatcher.a(runnable, dispatcher)
            }
            
            9 -> {
                val callback = target as BillingCallback?
                val wrapper = argument as BillingWrapper?
                BillingWrapper.d(callback, wrapper)
            }
            
            10 -> {
                val callback = target as FunctionalCallback?
                val result = argument as PurchasesError?
                BillingWrapper.e(callback, result)
            }
            
            11 -> {
                val callback = target as FunctionalCallback?
                val events = argument as Map<String, Any?>?
                HybridPurchaseLogicBridge.b(events, callback)
            }
            
            12 -> {
                val callback = target as FunctionalCallback?
                val parameters = argument as Map<String, Any?>?
                HybridPurchaseLogicBridge.a(parameters, callback)
            }
            
            13 -> {
                val owner = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                // Connects the activity to its back-press dispatcher.
                owner.addObserverForBackInvoker(dispatcher)
            }
            
            14 -> {
                val activity = target as ComponentHost
                // The observer is passed to i on the camera state taken from the host's info.
                val observer = argument as androidx.lifecycle.g0_2<*>?
                activity.info().cameraState().i(observer)
            }
            
            15 -> {
                val activity = target as StateSource
                val observer = argument as StateObserver?
                activity.observable().addObserver(observer)
            }
            
            16 -> {
                val registry = target as ObserverRegistry
                val dispatcher = argument as ComponentHost?
                synchronized(registry.lock) {
                    registry.observers.remove(dispatcher)
                    if (registry.observers.isEmpty()) {
                        registry.handle!!.complete(null)
                        registry.handle = null
                        registry.token = null
                    }
                }
            }
            
            17 -> {
                val surface = target as SurfaceHolder
                val message = argument as String?
                try {
                    // get() blocks until the surface future finishes. Any failure, including an
                    // interrupt, logs the message as the stack trace text and then rethrows, with
                    // the closed flag and use count read under the surface lock.
                    surface.future.get()
                    // On normal completion, the live-surface counter goes down by one and is
                    // logged together with the closed count.
                    surface.logCounts(SurfaceHolder.counter.decrementAndGet(), "Surface terminated", SurfaceHolder.closed.get())
                } catch (e: Exception) {
                    Logger.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + message)
                    synchronized(surface.lock) {
                        val formatted = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closedFlag, surface.useCount)
                        throw IllegalArgumentException(formatted, e)
                    }
                }
            }
            
            18 -> {
                val dispatcher = target as LiveDataOwner
                val liveData = argument as androidx.lifecycle.d0_2<*>?
                val callback = ForwardingCallback(dispatcher, 1)
                val observer = CallbackObserver(callback)
                if (liveData == null) {
                    throw NullPointerException("source cannot be null")
                }
                val entry = androidx.lifecycle.e0_2(liveData, observer)
                val entries = dispatcher.sources
                // An existing registration yields its stored wrapper, while a new source is linked
                // in at the tail and yields null.
                val existing = entries.getEntry(liveData)
                val previous: Any?
                if (existing != null) {
                    previous = existing.value
                } else {
                    // Append the new source at the tail of the linked entries
                    val node = SourceEntry(liveData, entry)
                    entries.size++
                    val tail = entries.tail
                    // An empty list makes the new node both head and tail. Otherwise it is linked
                    // after the old tail.
                    if (tail == null) {
                        entries.head = node
                        entries.tail = node
                    } else {
                        tail.next = node
                        node.prev = tail
                        entries.tail = node
                    }
                    previous = null
                }
                val wrapper = previous as androidx.lifecycle.e0_2<*>?
                if (wrapper != null && wrapper.Y !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // Only a newly added source is passed to f, and only while activeCount is above
                // zero.
                if (wrapper == null && dispatcher.activeCount > 0) {
                    liveData.f(entry)
                }
            }
            
            19 -> {
                val action = target as FrameTask
                val latch = argument as CountDownLatch
                try {
                    action.run()
                } finally {
                    // The latch is counted down in finally, so a waiting thread is released even
                    // when the action throws.
                    latch.countDown()
                }
            }
            
            20 -> {
                val playerState = target as PlayerState
                val update = argument as PositionUpdate
                // Updates are counted down. For example, pendingUpdates 3 and count 2 leave 1 and
                // return early, and only the update that brings the count to zero applies the
                // snapshot.
                val remaining = playerState.pendingUpdates - update.count
                playerState.pendingUpdates = remaining
                
                if (update.discontinuity) {
                    // A discontinuity from any counted update is kept until the final one applies
                    // it.
                    playerState.discontinuityPosition = update.position
                    playerState.hasDiscontinuity = true
                }
                
                if (remaining != 0) {
                    return
                }
                
                val snapshot = update.snapshot as SnapshotInfo
                val timeline = snapshot.timeline
                
                // Going from a non-empty timeline to an empty one resets the period index to -1
                // and the position to 0.
                if (!playerState.playerState.timeline.isEmpty() && timeline.isEmpty()) {
                    playerState.periodIndex = -1
                    playerState.periodPositionUs = 0L
                }
                
                if (!timeline.isEmpty()) {
                    val periodList = Arrays.asList(*(timeline as TimelineArray).periods)
                    val pList = playerState.playlist
                    // Periods are assigned to playlist entries by index, and checkState throws if
                    // the two counts differ.
                    Checks.checkState(periodList.size == pList.size)
                    for (i in periodList.indices) {
                        (pList[i] as PlaylistEntry).period = periodList[i]
                    }
                }
                
                // A position change is reported only when a discontinuity was seen and either the
                // media period id or the sequence differs from the current state.
                val hasPosChange = if (playerState.hasDiscontinuity) {
                    val sameId = snapshot.mediaPeriodId.equals(playerState.playerState.mediaPeriodId)
                    val sameTime = snapshot.periodSequence == playerState.playerState.sequence
                    !(sameId && sameTime)
                } else {
                    false
                }
                
                // Unset time marker
                var finalRelativePosition = C.TIME_UNSET
                if (hasPosChange) {
                    // For a non-ad period in a non-empty timeline, the period's offset in its window
                    // is added to periodSequence. Otherwise periodSequence is used alone. Example:
                    // sequence 1000 and offset 100 give 1100.
                    if (!timeline.isEmpty() && !snapshot.mediaPeriodId.isAd()) {
                        timeline.getPeriodByUid(snapshot.mediaPeriodId.periodUid, playerState.period)
                        finalRelativePosition = snapshot.periodSequence + playerState.period.positionInWindowUs
                    } else {
                        finalRelativePosition = snapshot.periodSequence
                    }
                }
                // The flag is cleared before applying, so the next batch starts without a
                // discontinuity.
                playerState.hasDiscontinuity = false
                playerState.applyState(snapshot, 1, hasPosChange, playerState.discontinuityPosition, finalRelativePosition, -1, false)
            }
            
            21 -> {
                val view = target as PlayerView?
                val overlay = argument as Bitmap?
                PlayerView.a(view, overlay)
            }
            
            22 -> {
                val holder = target as ScanSlot
                val result = argument
                // A result is forwarded only if a listener is set, otherwise it is dropped.
                val callback = holder.listener as ActiveStreamCallback?
                callback?.onResult(result)
            }
            
            23 -> {
                val sink = target as ScanSlot
                val error = argument as String?
                val activeSubscription = sink.listener as ActiveStreamCallback?
                if (activeSubscription != null) {
                    val owner = activeSubscription.owner
                    // The error is sent only if this subscription is not cancelled and is still
                    // the one the owner's reference holds, so a replaced subscription stays
                    // silent.
                    if (!activeSubscription.cancelled.get() && (owner.target as AtomicReference<*>).get() === activeSubscription) {
                        val errorTarget = owner.pending as ErrorTarget
                        errorTarget.sink.error(errorTarget.id, errorTarget.factory.errorEnvelope("MOBILE_SCANNER_BARCODE_ERROR", error, null))
                    }
                }
            }
            
            24 -> {
                val env = target as BarcodeHolder
                val rawBarcode = argument as DetectedBarcode?
                val callback = env.callback as ActiveStreamCallback?
                callback?.onResult(BarcodeMaps.toMap(rawBarcode))
            }
            
            25 -> {
                val host = target as ScannerHost
                val barcodes = argument as List<*>?
                val sink = host.eventSink
                sink?.success(mapOf("name" to "barcode", "data" to barcodes))
                // The sink is cleared after one use, so each sink gets at most one barcode result
                // or error.
                host.eventSink = null
            }
            
            26 -> {
                val host = target as ScannerHost
                val message = argument as String?
                val sink = host.eventSink
                sink?.error("MOBILE_SCANNER_BARCODE_ERROR", message, null)
                // As in case 25, the sink is cleared after sending, so a later event finds no
                // sink.
                host.eventSink = null
            }
            
            27 -> {
                val handler = target as ScanSink
                val info = argument as CameraInfo
                // The camera info is sent as a nested map, with width and height grouped under
                // "size".
                handler.success(mapOf(
                    "textureId" to info.textureId,
                    "size" to mapOf("width" to info.width, "height" to info.height),
                    "naturalDeviceOrientation" to info.naturalDeviceOrientation,
                    "handlesCropAndRotation" to info.handlesCropAndRotation,
                    "sensorOrientation" to info.sensorOrientation,
                    "currentTorchState" to info.currentTorchState,
                    "numberOfCameras" to info.numberOfCameras,
                    "cameraDirection" to info.cameraDirection
                ))
            }
            
            28 -> {
                val e = target as Exception?
                val sink = argument as ScanSink
                // Each known exception type maps to its own error code. Anything else, including a
                // null target, falls through to the generic error.
                when (e) {
                    is AlreadyStartedException -> sink.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null)
                    is CameraException -> sink.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null)
                    is NoCameraException -> sink.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null)
                    else -> sink.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)
                }
            }
            
            else -> {
                val queue = target as TaskQueue
                // Every caseId above 28 submits the argument as a work item to the queue.
                queue.submit(argument as WorkItem?)
            }
        }
    }
}
