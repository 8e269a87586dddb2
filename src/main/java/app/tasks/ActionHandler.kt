/*
 * Several unrelated asynchronous callbacks share one class: each interface method casts the three
 * untyped slots to the types it needs, and apply_2 and attachCompleter pick a branch by variant.
 * apply opens a camera capture session under the session's lock, and then persists a messaging
 * token and may broadcast it, and onComplete drives the in-app review flow. For events, e logs and
 * then passes a new variant-3 ActionHandler to eventStore.i, so apply_2 later receives the
 * SQLiteDatabase and performs the insert. Variants 4 and the default branch of apply_2 receive
 * cursors and read stored events or dropped-event metrics back. Callers must build each instance
 * with the slot order the target method casts, since nothing checks it before the casts.
 */
package app.tasks

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.InputConfiguration
import android.os.Build
import android.os.Handler
import android.util.ArrayMap
import android.util.Base64
import android.util.Log
import android.view.Surface
import androidx.lifecycle.i0_2
import app.media.Consumer as d_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.messaging.FirebaseMessaging
import e0.e2_2
import e0.l1_2
import e0.n1_2
import e0.p1_2
import e0.p2_2
import e0.r0_2
import e0.u0_2
import e0.v0_2
import g0.j
import kotlinx.coroutines.CoroutineStart
import gi.e0_2
import kotlinx.coroutines.Job
import dispatch.k_2
import futuresupport.CompleterResolver
import j6.e_2
import mb.f_2
import o5.l_2
import o9.p_2
import o9.q_2
import shared.Logger
import pc.bg_2
import com.google.android.gms.tasks.Tasks
import playback.SnapshotInfo.PeriodId
import q6.f0_2
import q6.w_2
import qc.x7_2
import r.a1_2
import r.f1_2
import r.g0_2
import r.j1_2
import r.n0_2
import r.o0_2
import r.p0_2
import t.h_2
import t.s_2
import te.r_2
import wa.d0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback shared by several asynchronous operations; [variant] selects the
 * behaviour where one interface method serves more than one of them, and
 * [first], [second] and [third] hold the values it works on.
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : com.google.android.gms.tasks.OnCompleteListener<Any?>, CompleterResolver,
    nb.b_2, f_2, d_2, futures.AsyncFunction, SuccessContinuation<Any?, Any?> {

    /**
     * Always produces variant 7, which attachCompleter handles in its else branch; block is cast
     * to mh.i_2 so it fits the third slot that branch reads.
     */
    constructor(context: kotlin.coroutines.CoroutineContext?, dispatcher: CoroutineStart?, block: Function2<*, *, *>?) : this(context, dispatcher, block as mh.i_2?, 7)

    /**
     * Casts the three slots and passes the field a of the first slot, plus the second and third
     * slots, to h on obj, which must be an f0_2.
     */
    override fun accept(obj: Any?) {
        val dispatcher = first as e_2
        val eventInfo = second as PeriodId?
        val eventData = third as w_2?
        (obj as f0_2).h(dispatcher.a, eventInfo, eventData)
    }

    // Opens the capture session once the surfaces in obj are available.
    override fun apply(obj: Any?): concurrent.ListenableFuture {
        val session = first as p0_2
        val sessionConfig = second as e2_2
        val cameraDevice = third as CameraDevice?
        val surfaces = obj as List<*>
        // Assigned only on the path that neither returns early nor opens the session; it is
        // returned after the synchronized block releases the lock.
        val failure: k_2
        // The state check, the surface map rebuild and the move to OPENING all happen while
        // session.a is held, so no other holder of that lock sees a half-updated map.
        synchronized(session.a) {
            val ordinal = session.j.ordinal
            // Ordinals 0, 2 and 7 of session.j fail at once with an IllegalStateException wrapped
            // in k_2; every other ordinal except 3 ends with the CancellationException built after
            // this block.
            if (ordinal == 0 || ordinal == 7 || ordinal == 2) {
                val message = "openCaptureSession() should not be possible in state: " + session.j
                return k_2(IllegalStateException(message), 1)
            }
            if (ordinal == 3) {
                // session.g is rebuilt by pairing each key of session.h with the surface at the
                // same index, so surfaces must not be longer than session.h or get throws.
                session.g.clear()
                for (index in 0 until surfaces.size) {
                    session.g.put(session.h.get(index) as u0_2, surfaces.get(index) as Surface?)
                }
                // The state changes before the request is built, so a failure below still leaves
                // the state at OPENING.
                session.o(n0_2.OPENING)
                Logger.debug("CaptureSession", "Opening capture session.")
                val sessionCallback = session.c
                val configCallbacks = sessionConfig.d
                val callbacks = Arrays.asList<f1_2>(sessionCallback, o0_2(1, configCallbacks))
                val combinedCallback = o0_2(2, callbacks)
                val captureConfig = sessionConfig.g
                val implOptions: p1_2 = captureConfig.b
                val camera2Options: l_2 = q.b_2(implOptions, 29)
                // Copies the capture config's surfaces, options, template, callbacks, flag and
                // tags into local collections. The later request is built from these copies, not
                // from captureConfig itself.
                val surfaceSet = HashSet<Any?>()
                l1_2.j()
                val captureCallbacks = ArrayList<Any?>()
                n1_2.a()
                surfaceSet.addAll(captureConfig.a)
                val options = l1_2.k(captureConfig.b)
                val template = captureConfig.c
                captureCallbacks.addAll(captureConfig.d)
                val captureFlag = captureConfig.e
                val tagBundle: p2_2 = captureConfig.f
                val tags = ArrayMap<String?, Any?>()
                for (key in tagBundle.a.keys) {
                    tags.put(key as String?, tagBundle.a.get(key))
                }
                val tagsCopy: p2_2 = n1_2(tags)
                var outputConfigs: Map<*, *> = HashMap<Any?, Any?>()
                // Precomputed output configurations are used only when session.s is true and the
                // SDK is at least VANILLA_ICE_CREAM; otherwise the map stays empty and every
                // output is built by session.f.
                if (session.s && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    outputConfigs = p0_2.d(p0_2.g(sessionConfig.a), session.g)
                }
                val outputs = ArrayList<Any?>()
                // The string read from camera2Options.Y under key q.b_2.j0, null when absent, is
                // passed to session.f for each output it has to build.
                val outputOption = (camera2Options.Y as r0_2).d(q.b_2.j0, null) as String?
                val outputList = sessionConfig.a
                val outputCount = outputList.size
                var position = 0
                while (position < outputCount) {
                    val output = outputList.get(position) as e0.i_2
                    position++
                    var outputConfiguration: h_2?
                    if (session.s && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        outputConfiguration = outputConfigs[output] as h_2?
                    } else {
                        outputConfiguration = null
                    }
                    // An output with no precomputed configuration is created by session.f. If
                    // session.m holds a Long for output.a, that value is applied through
                    // created.a.j before the configuration is kept.
                    if (outputConfiguration == null) {
                        val created = session.f(output, session.g, outputOption)
                        if (session.m.containsKey(output.a)) {
                            val configuredValue = session.m.get(output.a) as Long
                            created.a.j(configuredValue)
                        }
                        outputConfiguration = created
                    }
                    outputs.add(outputConfiguration)
                }
                // Keep only the first output for each surface.
                val seenSurfaces = ArrayList<Any?>()
                val uniqueOutputs = ArrayList<Any?>()
                val total = outputs.size
                var outputIndex = 0
                while (outputIndex < total) {
                    val candidate = outputs.get(outputIndex) as h_2
                    outputIndex++
                    if (seenSurfaces.contains(candidate.a.e())) {
                        continue
                    }
                    seenSurfaces.add(candidate.a.e())
                    uniqueOutputs.add(candidate)
                }
                val opener: j1_2 = session.d
                val sessionMode = sessionConfig.h
                opener.f = combinedCallback
                val executor = opener.d
                val stateCallback = g0_2(opener, 1)
                // The configuration carries the session mode, the deduplicated outputs, the
                // opener's executor and a g0_2 state callback bound to the opener.
                val sessionConfiguration = s_2(sessionMode, uniqueOutputs, executor, stateCallback)
                // An input configuration is attached only when captureConfig.c is 5 and
                // sessionConfig.i is not null; otherwise the session has no input.
                if (sessionConfig.g.c == 5) {
                    val inputConfiguration: InputConfiguration? = sessionConfig.i
                    if (inputConfiguration != null) {
                        val input = t.g_2.a(inputConfiguration)
                        sessionConfiguration.a.f(input)
                    }
                }
                // The request is built from fresh copies again, so callers holding captureConfig
                // cannot change it. A CameraAccessException becomes a failed k_2, and a null
                // request simply skips h.
                try {
                    val surfaceList = ArrayList<Any?>(surfaceSet)
                    val optionsCopy = p1_2.i(options)
                    val callbacksCopy = ArrayList<Any?>(captureCallbacks)
                    val tagsSnapshot = ArrayMap<String?, Any?>()
                    for (key in tagsCopy.a.keys) {
                        tagsSnapshot.put(key as String?, tagsCopy.a.get(key))
                    }
                    val tagBundleCopy = p2_2(tagsSnapshot)
                    val request: CaptureRequest? = x7_2.e(
                        e0.p0_2(surfaceList, optionsCopy, template, callbacksCopy, captureFlag, tagBundleCopy, null),
                        cameraDevice,
                        session.r_3
                    )
                    if (request != null) {
                        sessionConfiguration.a.h(request)
                    }
                } catch (e: CameraAccessException) {
                    return k_2(e, 1)
                }
                // The opener's m returns the future for the real session open, and this method
                // returns it while the lock is still held.
                return session.d.m(cameraDevice, sessionConfiguration, session.h)
            }
            // Reached for any ordinal other than 0, 2, 3 or 7, which the code treats as a
            // cancellation rather than an illegal state.
            val message = "openCaptureSession() not execute in state: " + session.j
            failure = k_2(CancellationException(message), 1)
        }
        return failure
    }

    /**
     * Stores the fresh token, reports it when it changed, and always returns a task already
     * completed with the token.
     */
    override fun then(obj: Any?): Task<Any?> {
        val messaging = first as FirebaseMessaging
        val scope = second as String?
        val cachedToken = third as r_2?
        val token = obj as String?
        val store = FirebaseMessaging.c(messaging.b)
        val firebaseApp = messaging.a
        firebaseApp.a()
        // The default app has an empty prefix, so scope "*" gives the key "|T|*|*"; any other app
        // is prefixed with firebaseApp.c().
        val appPrefix = if ("[DEFAULT]" == firebaseApp.b) "" else firebaseApp.c()
        val appVersion = messaging.h.b()

        // The encode and the synchronous commit run under the store's monitor, so concurrent
        // writers to the same store do not interleave. A null encoding writes nothing.
        synchronized(store) {
            val encoded = r_2.a(token, System.currentTimeMillis(), appVersion)
            if (encoded != null) {
                val edit: SharedPreferences.Editor = store.a.edit()
                edit.putString(
                    "$appPrefix|T|" + scope + "|*",
                    encoded
                )
                edit.commit()
            }
        }

        // The new-token broadcast is sent only when there was no cached token or its value
        // differs, and only for the default app; for other apps the token is stored but not
        // announced.
        if (cachedToken == null || token != cachedToken.a) {
            val currentApp = messaging.a
            currentApp.a()
            if ("[DEFAULT]" == currentApp.b) {
                // Level 3 is Log.DEBUG, so the app name is logged only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.a()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.b)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                te.j(messaging.b).b(intent)
            }
        }

        return Tasks.forResult(token)
    }

    /**
     * Returns null; the stored row id produced by the variant-3 branch of apply_2 is not passed
     * back to the caller.
     */
    override fun e(): Any? {
        val scheduler = first as kb.a_2
        val transportContext = second as fb.i_2
        val event = third as fb.h_2
        val eventStore = scheduler.d as store.SqlEventStore
        val priority = transportContext.c
        val eventName = event.a
        val destination = transportContext.a
        val tag = bg_2.c("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + destination)
        }
        // The slot order here is (store, event, context), which differs from this method's own
        // (scheduler, context, event), because variant 3 of apply_2 casts in that order.
        eventStore.i(ActionHandler(eventStore, event, transportContext, 3))
        // Runs after eventStore.i returns and is called with the same transport context, the count
        // 1 and false.
        scheduler.a.P(transportContext, 1, false)
        return null
    }

    override fun attachCompleter(completer: futuresupport.Completer): Any? {
        // Variant 1 links two futures, variant 6 runs a block on an executor, and every other
        // variant, including 7, launches a coroutine.
        when (variant) {
            1 -> {
                val future = first as h4.k_2
                val executor = second as j
                val surfaces = third as Collection<*>?
                completer.a(i0_2(future, 12), executor)
                val callback = v0_2(completer, 0)
                future.a(h0.h_2(future, 0, callback), executor)
                return "surfaceList[" + surfaces + "]"
            }
            6 -> {
                val executor = first as Executor
                val label = second as String?
                val block = third as Function0<*>?
                val flag = AtomicBoolean(false)
                completer.a(p_2(flag, 0), o9.l_2.INSTANCE)
                executor.execute(q_2(flag, completer, block, 0))
                return label
            }
            else -> {
                val context = first as kotlin.coroutines.CoroutineContext
                val dispatcher = second as CoroutineStart?
                val block = third as mh.i_2?
                val job = context[Job]
                completer.a(m0.c_2(job, 6), o9.l_2.INSTANCE)
                return e0_2.x(
                    kotlinx.coroutines.CoroutineScope(context),
                    null,
                    dispatcher,
                    aa.h_2(block as Function2<*, *, *>?, completer, null),
                    1
                )
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val plugin = first as bg.c_2
        val result = second as io.flutter.plugin.common.MethodChannel.Result
        val handlerOwner = third as wg.c_2
        // If plugin.a accepts the result, the method stops here and this completion is ignored.
        if (plugin.a(result)) return

        if (task.isSuccessful) {
            Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow")

            val reviewInfo = task.result as xc.a_2
            // The !! throws NullPointerException if plugin.Z is null when the review info arrives.
            val activity: Activity = plugin.Z!!
            val info = reviewInfo as xc.b_2
            val flow: Task<Any?>
            // When info.Y is true, no activity is launched and the flow completes at once with
            // null.
            if (info.Y) {
                flow = Tasks.forResult(null)
            } else {
                // The wrapper activity receives the confirmation intent, the decor view's current
                // system UI flags and a d0_2 receiver bound to handlerOwner.Z and a fresh
                // TaskCompletionSource; the flow is that source's task.
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", info.X)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val taskCompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>()
                val handler = handlerOwner.Z as Handler
                intent.putExtra("result_receiver", d0_2(handler, taskCompletionSource))
                activity.startActivity(intent)
                flow = taskCompletionSource.task
            }

            // Whichever way the flow ends, ResultForwarder variant 1 answers the channel with
            // success(null).
            flow.addOnCompleteListener(ResultForwarder(result, 1))
        } else {
            Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow")
            // A failed info request is reported with code "error" and no details.
            result.error("error", "In-App Review API unavailable", null)
        }
    }

    override fun apply_2(obj: Any?): Any? {
        when (variant) {
            3 -> {
                // Inserts one event, splitting payloads that are too large into chunks.
                val eventStore = first as store.SqlEventStore
                val event = second as fb.h_2
                val payload = event.c
                val transportName = event.a
                val transportContext = third as fb.i_2
                val database = obj as SQLiteDatabase
                val zero: Int = 0
                // Size is page_size × page_count, so 4096-byte pages × 100 pages gives 409600
                // bytes, compared against config.a.
                val pageCount = eventStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val databaseSize = eventStore.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = eventStore.f0
                val rowId: Long
                // At or above the limit, one CACHE_FULL drop is recorded for this transport name
                // and -1 is returned without touching any table.
                if (databaseSize >= config.a) {
                    eventStore.m(1L, ib.c_2.CACHE_FULL, transportName)
                    rowId = -1L
                } else {
                    // An existing transport_contexts row is reused; otherwise a new one is
                    // inserted with next_request_ms 0 and the extras Base64-encoded when present.
                    val existingId = store.SqlEventStore.g(database, transportContext)
                    val contextId: Long
                    if (existingId != null) {
                        contextId = existingId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.a)
                        values.put("priority", pb.a_2.a(transportContext.c))
                        values.put("next_request_ms", zero)
                        val extras = transportContext.b
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val maxBlobSize = config.e
                    val bytes = payload.b
                    // Payloads up to config.e bytes go in the events row; larger ones leave an
                    // empty array there and are written to event_payloads.
                    val storedInline = bytes.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.d)
                    values.put("uptime_ms", event.e)
                    values.put("payload_encoding", payload.a.a)
                    values.put("code", event.b)
                    values.put("num_attempts", zero)
                    values.put("inline", storedInline)
                    values.put("payload", if (storedInline) bytes else ByteArray(0))
                    val eventId = database.insert("events", null, values)
                    if (!storedInline) {
                        // With a 2500-byte payload and config.e of 1000, three chunks are written:
                        // bytes 0–999, 1000–1999 and 2000–2499, with sequence_num 1, 2 and 3.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes one event_metadata row keyed by the new event
                    // id.
                    for (entry in Collections.unmodifiableMap(event.f).entries) {
                        val metadata = ContentValues()
                        metadata.put("event_id", eventId)
                        metadata.put("name", entry.key as String?)
                        metadata.put("value", entry.value as String?)
                        database.insert("event_metadata", null, metadata)
                    }
                    rowId = eventId
                }
                // Either the events row id or -1 when the store was full.
                return rowId
            }
            4 -> {
                // Reads events from the cursor, joining chunked payloads back together.
                val eventStore = first as store.SqlEventStore
                val events = second as ArrayList<Any?>
                val transportContext = third as fb.i_2
                val cursor = obj as Cursor
                // Each row is read by column position: 0 id, 1 transport name, 2 and 3 the two
                // time values, 4 encoding, 5 inline payload, 6 code and 7 the inline flag.
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val storedInline = cursor.getInt(7) != 0
                    val builder = a1_2()
                    builder.f = HashMap()
                    val transportName = cursor.getString(1)
                    // A null transport name throws and stops the whole read, leaving earlier
                    // events already added to the list.
                    if (transportName == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.a = transportName
                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)
                    if (storedInline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to store.SqlEventStore.h0.
                        val encoding = if (encodingName == null) store.SqlEventStore.h0 else cb.c_2(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.c = fb.m_2(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) store.SqlEventStore.h0 else cb.c_2(encodingName)
                        // Chunks are ordered by sequence_num so joining them restores the bytes
                        // written by variant 3. The lengths are summed first so one array of the
                        // exact size is filled.
                        val chunks = eventStore.a()
                            .query(
                                "event_payloads", arrayOf("bytes"), "event_id = ?",
                                arrayOf(eventId.toString()), null, null, "sequence_num"
                            )
                        val bytes = try {
                            val parts = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (chunks.moveToNext()) {
                                val blob = chunks.getBlob(0)
                                parts.add(blob)
                                totalLength += blob.size
                            }
                            val joined = ByteArray(totalLength)
                            var offset = 0
                            for (partIndex in 0 until parts.size) {
                                val part = parts.get(partIndex)
                                System.arraycopy(part, 0, joined, offset, part.size)
                                offset += part.size
                            }
                            joined
                        } finally {
                            // The chunk cursor is closed even if reading a blob throws.
                            chunks.close()
                        }
                        builder.c = fb.m_2(encoding, bytes)
                    }
                    // code is set only when the column is not null, so a null code leaves the
                    // builder's default.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6)
                    }
                    val loadedEvent = builder.e()
                    // The result is delivered through the shared events list; the method itself
                    // returns null.
                    events.add(mb.b_2(eventId, transportContext, loadedEvent))
                }
                return null
            }
            else -> {
                // Collects dropped-event counts per log source and the storage figures.
                val eventStore = first as store.SqlEventStore
                val droppedByLogSource = second as HashMap<Any?, Any?>
                val metricsBuilder = third as te.q_2
                val logSourceMetrics = metricsBuilder.f0 as ArrayList<Any?>
                val cursor = obj as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = ib.c_2.REASON_UNKNOWN
                    // A code equal to REASON_UNKNOWN skips the lookup. Codes matching no listed
                    // reason are logged and kept as REASON_UNKNOWN.
                    if (reasonCode != reason.a()) {
                        reason = when (reasonCode) {
                            ib.c_2.MESSAGE_TOO_OLD.a() -> ib.c_2.MESSAGE_TOO_OLD
                            ib.c_2.CACHE_FULL.a() -> ib.c_2.CACHE_FULL
                            ib.c_2.PAYLOAD_TOO_BIG.a() -> ib.c_2.PAYLOAD_TOO_BIG
                            ib.c_2.MAX_RETRIES_REACHED.a() -> ib.c_2.MAX_RETRIES_REACHED
                            ib.c_2.INVALID_PAYLOD.a() -> ib.c_2.INVALID_PAYLOD
                            ib.c_2.SERVER_ERROR.a() -> ib.c_2.SERVER_ERROR
                            else -> {
                                bg_2.a(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode
                                )
                                reason
                            }
                        }
                    }
                    val droppedCount = cursor.getLong(2)
                    // Rows are grouped per log source in cursor order, so one source can collect
                    // several (count, reason) pairs.
                    if (!droppedByLogSource.containsKey(logSource)) {
                        droppedByLogSource.put(logSource, ArrayList<Any?>())
                    }
                    (droppedByLogSource.get(logSource) as MutableList<Any?>).add(ib.d_2(droppedCount, reason))
                }
                // Each group is wrapped as an unmodifiable list and appended to the builder's f0
                // list, which is later passed on as the log source metrics.
                for (entry in droppedByLogSource.entries) {
                    ArrayList<Any?>()
                    val logSourceName = entry.key as String?
                    val droppedEvents = Collections.unmodifiableList(entry.value as List<*>)
                    logSourceMetrics.add(ib.e_2(logSourceName, droppedEvents))
                }
                val now = eventStore.Y.d()
                val db = eventStore.a()
                // The last upload time is read inside a transaction, and the window runs from that
                // time to now as given by eventStore.Y.
                db.beginTransaction()
                val timeWindow = try {
                    val stateCursor = db.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val loadedWindow = try {
                        stateCursor.moveToNext()
                        val lastUpload = stateCursor.getLong(0)
                        ib.g_2(lastUpload, now)
                    } finally {
                        stateCursor.close()
                    }
                    db.setTransactionSuccessful()
                    loadedWindow
                } finally {
                    db.endTransaction()
                }
                metricsBuilder.Z = timeWindow
                val pageCount = eventStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val databaseSize = eventStore.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxSize = mb.a_2.f.a
                val storageMetrics = ib.f_2(databaseSize, maxSize)
                metricsBuilder.g0 = ib.b_2(storageMetrics)
                metricsBuilder.Y = eventStore.g0.get() as String?
                return ib.a_2(
                    metricsBuilder.Z as ib.g_2,
                    Collections.unmodifiableList(logSourceMetrics),
                    metricsBuilder.g0 as ib.b_2,
                    metricsBuilder.Y as String?
                )
            }
        }
    }
}
