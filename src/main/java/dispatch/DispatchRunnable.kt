/*
 * Runs one of many unrelated jobs picked by the integer kind given at construction, with target
 * and data holding the objects that job needs and each branch casting them to its own types. A
 * caller must pass objects of the types the chosen branch expects, or run fails with a
 * ClassCastException. The branches complete futures and tasks, drain a reference queue, release a
 * shared detector, start view animations, time out pending requests and billing calls, and
 * continue a client connection. Kind 8 is the only branch that rewrites data: it stores each next
 * task there and may resubmit this same runnable.
 */
package dispatch

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.util.Log
import android.view.View
import animations.AnimatorHelper
import animations.ViewUtils
import api.ApiClient
import apimanager.ApiManager
import apimanager.ClientKey
import apimanager.ClientState
import barcode.BarcodeDetector
import barcode.DetectorUtils
import billing.BillingService
import billing.BillingConstants
import billing.BillingResultHolder
import com.google.android.gms.internal.play_billing.m3_2
import com.google.android.gms.internal.play_billing.t_2
import com.google.android.gms.internal.play_billing.y_2
import common.MainExecutor
import common.RefCountedResource
import common.WeakEntry
import dispatch.FutureUtils
import vision.OptionsRecordBuilder
import connection.RunnableArgs
import kotlin.coroutines.EmptyCoroutineContext
import coroutine.ContinuationHolder
import coroutine.CoroutineUtils
import coroutine.ResultValue
import font.FontCallback
import concurrent.ListenableFuture
import ipc.PendingRequest
import ipc.RequestManager
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import logevent.LogEvent
import logging.WorkLogger
import messages.MessageBuilder
import motion.MotionSpec
import recycler.AnimationHost
import recycler.ChangeAnimationListener
import recycler.ItemChange
import remote.RequestException
import scanner.ScannerCache
import scanner.ScannerRegistry
import scheduler.WorkerEnqueuer
import scheduling.TaskChain
import scheduling.TaskChainUtils
import status.ConnectionStatus
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import tasks.TaskQueue
import com.google.android.gms.tasks.Task
import tasks.TaskSource
import telemetry.ScannerEvent
import vision.OptionsRecord
import telemetry.ScannerTask
import vision.ScannerType
import util.Checks
import util.ConnectionAccount
import work.WorkItem

/**
 * Runnable that performs one of several tasks selected by [kind].
 * [data] and [target] hold the objects the selected task works on.
 *
 * @param kind Identifier for the task being executed.
 * @param target Object on which the task is executed.
 * @param data Payload for the task being executed.
 * @param unusedFlag Ignored.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField var data: Any?,
    unusedFlag: Boolean
) : Runnable {

    /**
     * Takes data first and forwards to the primary constructor with the flag set to false.
     */
    constructor(data: Any?, kind: Int, target: Any?) : this(kind, target, data, false)

    /**
     * Builds a kind 2 runnable with the animator as target and the view as data, so run prepares
     * the view before it starts the animator. Only the view and the animator are kept.
     */
    constructor(
        view: View,
        helper: AnimatorHelper,
        spec: MotionSpec,
        animator: ValueAnimator
    ) : this(2, animator, view, false)

    /**
     * Used by kind 16. The listener is read and called while the source's lock is held, and a null
     * listener means nothing is delivered. Reading result on the task in data expects that task to
     * have finished successfully, since a Task throws when result is read before completion or
     * after failure.
     */
    private fun deliverResult() {
        val source = target as TaskSource
        synchronized(source.lock) {
            val listener = source.listener as OnSuccessListener<Any?>?
            if (listener != null) {
                listener.onSuccess((data as Task<*>).result)
            }
        }
    }

    /**
     * Kinds 0 to 17 have their own branches. Any other value, negatives included, goes to the
     * connection branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Hands the completed future's value or failure to the callback
                val callback = target as ResultCallback
                // Each failure path below calls onFailure once and then returns, so onSuccess is
                // reached only when the value was read without an exception.
                val value = try {
                    FutureResults.getDone(data as Future<*>)
                } catch (e: ExecutionException) {
                    // The callback gets the cause of an ExecutionException, so a future that
                    // failed with an IOException reports that IOException. The wrapper itself is
                    // passed only when there is no cause.
                    val cause = e.cause
                    if (cause == null) {
                        callback.onFailure(e)
                        return
                    }
                    callback.onFailure(cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(value)
            }

            1 -> {
                (data as FontCallback)
                    .onTypefaceRetrieved(target as Typeface)
            }

            2 -> {
                ViewUtils.prepare(data as View)
                (target as ValueAnimator).start()
            }

            3 -> {
                // Drain the reference queue while entries remain registered
                val queue = data as ReferenceQueue<*>
                // remove() blocks until a reference is enqueued. An interrupt is swallowed and the
                // set is checked again, so the loop ends only once the target set is empty.
                while (!(target as Set<*>).isEmpty()) {
                    try {
                        val entry = queue.remove() as WeakEntry
                        // An entry the registry no longer holds is skipped without clear(). That
                        // way clear() runs at most once per successful removal.
                        if (!entry.registry.remove(entry)) {
                            continue
                        }
                        entry.clear()
                    } catch (ignored: InterruptedException) {
                    }
                }
            }

            4 -> {
                // Release the detector once the last reference is gone
                val detector = data as RefCountedResource
                val maybeDispose = target as TaskCompletionSource<*>
                // Each call gives up one reference, and checkState fails if more releases than
                // acquisitions push the count below zero. With two holders, the first call takes
                // the count from 2 to 1 and only clears the caches. The second call takes it to 0
                // and also releases the engine.
                val count = detector.refCount.decrementAndGet()
                Checks.checkState(count >= 0)
                if (count == 0) {
                    val barcodeDetector = detector as BarcodeDetector
                    // Releasing the engine, setting the static released flag and building the
                    // close event all happen under the detector's monitor.
                    synchronized(barcodeDetector) {
                        barcodeDetector.engine.release()
                        BarcodeDetector.released = true
                        val builder = MessageBuilder(0)
                        val type =
                            if (barcodeDetector.thickClient) ScannerType.TYPE_THICK else ScannerType.TYPE_THIN
                        val logger = barcodeDetector.logger
                        builder.scannerType = type
                        val optionsBuilder = OptionsRecordBuilder(15, false)
                        optionsBuilder.detectorInfo = DetectorUtils.describe(barcodeDetector.options)
                        builder.optionsRecord = OptionsRecord(optionsBuilder)
                        val event = LogEvent(builder, 0)
                        val eventType = ScannerEvent.ON_DEVICE_BARCODE_CLOSE
                        val tag = logger.tag()
                        // The close event is posted to MainExecutor rather than logged on this
                        // thread.
                        MainExecutor.INSTANCE.execute(ScannerTask(logger, event, eventType, tag, 0))
                    }
                    // The detector is marked inactive only when the count reaches zero, and only
                    // after the synchronized block.
                    detector.active.set(false)
                }
                // The registry and cache are cleared on every call, whether or not the count
                // reached zero. The completion source gets its null result last, after this
                // cleanup.
                ScannerRegistry.registered.clear()
                ScannerCache.cached.clear()
                maybeDispose.setResult(null)
            }

            5 -> {
                (target as ContinuationHolder).deliver(data as ResultValue)
            }

            6 -> {
                // Resume the continuation with the future's outcome
                val holder = target as ContinuationHolder
                val future = data as ListenableFuture
                // A cancelled future cancels the continuation with no cause instead of reading its
                // value.
                if (future.isCancelled) {
                    holder.cancel(null)
                    return
                }
                try {
                    // The call blocks until the future is done and does not stop on interrupts. A
                    // failed future resumes the continuation with the cause of the
                    // ExecutionException, not the wrapper.
                    holder.resume(FutureUtils.getUninterruptibly(future))
                } catch (e: ExecutionException) {
                    holder.resumeWithException(e.cause!!)
                }
            }

            7 -> {
                // Start the change animations for each pending item change
                val host = target as AnimationHost
                val changes = data as ArrayList<ItemChange>
                var i = 0
                val size = changes.size
                // Every pending change can animate two views: the old holder's view fades out and
                // the new holder's view fades in. Both use the host's changeDuration, and each
                // holder is added to host.changeAnimations before its animation starts.
                while (i < size) {
                    val change = changes[i]
                    val holder1 = host.changeAnimations
                    val holder2 = host.changeDuration
                    val prevView = change.oldHolder?.itemView
                    val newView = change.newHolder?.itemView
                    if (prevView != null) {
                        // Move the old view towards the new position while fading it out
                        val listener = prevView.animate().setDuration(holder2)
                        holder1.add(change.oldHolder)
                        // The old view moves by the distance between the two positions. For
                        // example, fromX 10 and toX 50 give a translationX of 40. Its alpha goes
                        // to 0, and its listener is built with 0 as the last argument.
                        listener.translationX((change.toX - change.fromX).toFloat())
                        listener.translationY((change.toY - change.fromY).toFloat())
                        listener.alpha(0.0f).setListener(
                            ChangeAnimationListener(
                                host,
                                change,
                                listener,
                                prevView,
                                0
                            )
                        ).start()
                    }
                    if (newView != null) {
                        val listener = newView.animate()
                        holder1.add(change.newHolder)
                        // The new view animates from its current offset back to zero translation
                        // and full opacity. Its listener is built with 1 as the last argument.
                        listener.translationX(0.0f)
                            .translationY(0.0f)
                            .setDuration(holder2)
                            .alpha(1.0f)
                            .setListener(
                                ChangeAnimationListener(
                                    host,
                                    change,
                                    listener,
                                    newView,
                                    1
                                )
                            ).start()
                    }
                    i++
                }
                // Once all animations are started, the batch list is emptied and removed from
                // host.changesList.
                changes.clear()
                host.changesList.remove(changes)
            }

            8 -> {
                // Run queued tasks in a batch, redispatching after 16 of them
                var executed = 0
                try {
                    while (true) {
                        try {
                            (data as Runnable).run()
                        } catch (th: Throwable) {
                            // An exception thrown by a task goes to the coroutine exception
                            // handler and does not stop the loop.
                            CoroutineUtils.handleException(
                                th,
                                EmptyCoroutineContext
                            )
                        }
                        // A null next task ends the run. The return happens before the assignment,
                        // so data keeps the last task that ran.
                        data = (target as TaskChain).nextTask() ?: return
                        // From the 16th task on, the dispatcher is asked before every further task
                        // whether to redispatch. If it says yes, this runnable is resubmitted with
                        // data already holding the next task, and the current thread returns. If
                        // it says no, tasks keep running here and the check repeats for the 17th,
                        // 18th and so on.
                        if (++executed >= 16) {
                            val chain = target as TaskChain
                            if (TaskChainUtils.isDispatchNeeded(chain.dispatcher, chain)) {
                                TaskChainUtils.dispatch(
                                    chain.dispatcher,
                                    chain,
                                    this
                                )
                                return
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Release the worker slot before rethrowing
                    val chain = target as TaskChain
                    // Any throwable that escapes the loop, including one from the handler or from
                    // dispatch, first lowers the chain's running-worker count under its lock and
                    // is then rethrown.
                    synchronized(chain.lock) {
                        TaskChain.runningWorkers
                            .decrementAndGet(chain)
                    }
                    throw e
                }
            }

            9 -> {
                // Logs the work item's id, then hands the item to the enqueuer's delegate for
                // scheduling.
                WorkLogger.get().debug(
                    WorkerEnqueuer.TAG,
                    "Scheduling work " + (data as WorkItem).id
                )
                (target as WorkerEnqueuer).delegate.schedule(data as WorkItem)
            }

            10 -> {
                // Fail the pending request once its timeout elapses
                val manager = data as RequestManager
                val key = (target as PendingRequest).requestId
                // The request is looked up by id under the manager's monitor. If the id is no
                // longer in the map, nothing happens.
                synchronized(manager) {
                    val metadata = manager.pendingRequests.get(key) as PendingRequest?
                    if (metadata != null) {
                        Log.w(
                            "MessengerIpcClient",
                            "Timing out request: $key"
                        )
                        // The request is removed before it is failed, all under the lock, so a
                        // later lookup for the same id finds nothing. checkIdle runs after the map
                        // has shrunk.
                        manager.pendingRequests.remove(key)
                        metadata.fail(RequestException("Timed out waiting for response", null))
                        manager.checkIdle()
                    }
                }
            }

            11 -> {
                // Report an asynchronous execution timeout
                val client = data as BillingService
                val useCase = target as com.revenuecat.purchases.google.usecase.a_2
                // Kinds 11, 12 and 13 share one shape. Each logs the shared timeout result with
                // the billing client under its own numeric code, then passes that same result to
                // the use case's callback.
                val timeout = BillingConstants.timeoutResult
                client.logBillingResult(
                    3,
                    m3_2.EXECUTE_ASYNC_TIMEOUT,
                    timeout
                )
                useCase.c(timeout)
            }

            12 -> {
                // Report an asynchronous execution timeout
                val client = data as BillingService
                val useCase = target as com.revenuecat.purchases.google.usecase.b_2
                val timeout = BillingConstants.timeoutResult
                client.logBillingResult(
                    13,
                    m3_2.EXECUTE_ASYNC_TIMEOUT,
                    timeout
                )
                useCase.a(
                    timeout, null
                )
            }

            13 -> {
                // Report an asynchronous execution timeout with empty results
                val client = data as BillingService
                val useCase = target as com.revenuecat.purchases.google.usecase.c_2
                val timeout = BillingConstants.timeoutResult
                client.logBillingResult(
                    7,
                    m3_2.EXECUTE_ASYNC_TIMEOUT,
                    timeout
                )
                val defaults = t_2.Y
                // Kind 13 also passes a result holder built from the same empty value twice.
                val empty = y_2.g0
                useCase.b(
                    timeout,
                    BillingResultHolder(empty, empty)
                )
            }

            14 -> {
                // Apply the continuation to the finished task and complete the next one
                val result = data as Task<Any?>
                // A cancelled task cancels the completion without calling the continuation.
                if (result.isCanceled) {
                    (target as TaskQueue).completion.setCanceled()
                } else {
                    // The continuation's return value becomes the completion's result. Any
                    // exception it throws becomes the completion's exception instead.
                    val firstResult = try {
                        (target as TaskQueue).continuation.then(
                            result
                        )
                    } catch (e: RuntimeExecutionException) {
                        // A RuntimeExecutionException wrapping an Exception is unwrapped. One with
                        // any other cause is passed as it is.
                        if (e.cause is Exception) {
                            (target as TaskQueue).completion.setException(
                                e.cause as Exception
                            )
                            return
                        }
                        (target as TaskQueue).completion.setException(
                            e
                        )
                        return
                    } catch (e: Exception) {
                        (target as TaskQueue).completion.setException(e)
                        return
                    }
                    (target as TaskQueue).completion.setResult(firstResult)
                }
            }

            15 -> {
                val source = target as TaskSource
                synchronized(source.lock) {
                    (source.listener as OnCompleteListener<Any?>?)?.onComplete(data as Task<Any?>)
                }
            }

            16 -> {
                deliverResult()
            }

            17 -> {
                // Complete the task with the callable's outcome
                val result: Task<Any?> = (data as Task<Any?>)
                try {
                    // The callable's return value completes the task. An Exception is set
                    // directly, and any other Throwable, such as an Error, is wrapped in a
                    // RuntimeException before it is set.
                    val call = (target as Callable<*>).call()
                    result.setResult(call)
                } catch (e: Exception) {
                    result.setException(e)
                } catch (e: Throwable) {
                    result.setException(
                        RuntimeException(e)
                    )
                }
            }

            else -> {
                // Continue connecting the client or report the connection failure
                val response = data as ConnectionStatus
                val args = target as RunnableArgs
                val apiManager = args.manager as ApiManager
                val apiClient = args.client as ApiClient
                val clientKey = args.key as ClientKey
                // The client's state is looked up by key. If no state is registered for that key,
                // the response is ignored.
                val clientState = apiManager.clients.get(clientKey) as ClientState?
                if (clientState != null) {
                    // An error code of zero continues the connection and sets args.connected. Any
                    // other code is passed to onConnectionFailed unchanged.
                    if (response.errorCode == 0) {
                        args.connected = true
                        // A client that does not require sign-in calls h with a null account. Its
                        // scopes come from x when b() returns true, and otherwise are an empty
                        // set.
                        if (!apiClient.requiresSignIn()) {
                            try {
                                val accessor =
                                    apiClient as com.google.android.gms.common.internal.a_2
                                val scopes: Set<*> =
                                    if (accessor.b()) accessor.x else Collections.EMPTY_SET
                                (apiClient as com.google.android.gms.common.internal.a_2).h(
                                    null, scopes
                                )
                            } catch (e: SecurityException) {
                                // On a SecurityException the failure is logged and reported to the
                                // client through e. The client state is then given a new
                                // ConnectionStatus with code 10 instead of the original response.
                                Log.e(
                                    "GoogleApiManager",
                                    "Failed to get service from broker. ",
                                    e
                                )
                                (apiClient as com.google.android.gms.common.internal.a_2)
                                    .e("Failed to get service from broker.")
                                clientState.onConnectionFailed(
                                    ConnectionStatus(
                                        10,
                                        null,
                                        null
                                    ), null
                                )
                            }
                        } else if (args.connected) {
                            // A client that requires sign-in calls h with the stored account and
                            // scopes, and only when an account is present.
                            val account =
                                args.account as ConnectionAccount?
                            if (account != null) {
                                (apiClient as com.google.android.gms.common.internal.a_2).h(
                                    account,
                                    args.scopes as Set<*>
                                )
                            }
                        }
                    } else {
                        clientState.onConnectionFailed(response, null)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        // For kind 0 the string adds the callback after the class name. Every other kind uses the
        // default toString.
        return when (kind) {
            0 -> {
                javaClass.simpleName + "," + (target as ResultCallback)
            }
            else -> {
                super.toString()
            }
        }
    }
}
