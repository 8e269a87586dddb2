/*
 * ActionHandler chooses its behaviour from its constructor arguments and, in most cases, a
 * trailing selector number. Each test builds one for a different role and calls the method that
 * role uses. The roles covered include a media event callback, opening a capture session, a
 * messaging token update, saving, loading and metrics in a SQL event store, completing futures and
 * the review flow. The store tests use a SqlEventStore with a controllable clock and a cleanUp
 * that does nothing.
 */
package app.tasks

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.ArrayMap
import cb.Priority
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store reads time through this lambda, so moving now between steps changes the times it
     * records.
     */
    private var now = 1000L
    /**
     * The same context is passed when scheduling, and the scheduler receives it back unchanged.
     */
    private val context = fb.i_2("cct", null, Priority.HIGHEST)

    /**
     * Supplies the application's package name, which the metrics test expects to find in its
     * result.
     */
    private val packageName = object : provide.ProviderFactory { override fun get(): Any = app.packageName }

    /**
     * By default the store gets mb.a_2(1_000_000L, 100); with 0 as the first value, as in the
     * full-store test, an insert is dropped. cleanUp returns 0 so nothing is removed during a
     * test.
     */
    private fun store(config: mb.a_2 = mb.a_2(1_000_000L, 100)) = object : store.SqlEventStore(app, { now }, config, packageName) { override fun cleanUp() = 0 }

    /**
     * Every stored event shares these fields and differs only in payload; the 7 is read back later
     * as loaded.c.b.
     */
    private fun event(payload: ByteArray) =
        fb.h_2("t1", 7, fb.m_2(cb.c_2("proto"), payload), 5L, 6L, mapOf("k" to "v"))

    /**
     * Persisting runs selector 3 through the store's i, which returns the new row id, or -1 when
     * the event is dropped.
     */
    private fun persist(store: store.SqlEventStore, event: fb.h_2) = store.i(ActionHandler(store, event, context, 3)) as Long

    /**
     * Reads the first column of the first row as a Long.
     */
    private fun count(db: SQLiteDatabase, sql: String) = db.rawQuery(sql, null).use { it.moveToNext(); it.getLong(0) }

    @Test
    fun mediaEventReachesTheListenerWithTheDispatchersWindow() {
        val id = playback.SnapshotInfo.PeriodId("p")
        val data = q6.w_2()
        val seen = ArrayList<Any?>()
        // Selector 0 passes its index 4, the period id and the data to the listener in a single
        // call.
        ActionHandler(j6.e_2(4), id, data, 0).accept(q6.f0_2 { w, p, d -> seen.addAll(listOf(w, p, d)) })
        assertEquals(listOf(4, id, data), seen)
    }

    @Test
    fun captureSessionOpensOnlyFromTheSurfaceState() {
        val session = r.p0_2()
        val key = e0.u0_2()
        session.h = listOf(key)
        val config = e0.e2_2()
        config.a = listOf(e0.i_2(key))
        config.g = e0.p0_2(listOf<Any>(), e0.p1_2(), 1, listOf<Any>(), false, e0.p2_2(ArrayMap<String, Any>()), null)
        // In the session's starting state, opening is refused and the result wraps an
        // IllegalStateException.
        val refused = ActionHandler(session, config, null, 0).apply(listOf(null))
        assertTrue((refused as dispatch.k_2).a is IllegalStateException)

        // Opening happens only from GET_SURFACE: the state moves to OPENING and the configured key
        // is added to session.g.
        session.j = r.n0_2.GET_SURFACE
        val opened = ActionHandler(session, config, null, 0).apply(listOf(null))
        assertTrue(opened is h4.k_2)
        assertEquals(r.n0_2.OPENING, session.j)
        assertTrue(session.g.containsKey(key))
        assertTrue(session.d.f is r.o0_2)
    }

    @Test
    fun newTokenIsStoredBroadcastAndReturned() {
        val messaging = FirebaseMessaging(app)
        // The new token replaces "old". It becomes the task's result, is stored under the key for
        // "scope", and is broadcast as a NEW_TOKEN service intent.
        val task = ActionHandler(messaging, "scope", te.r_2("old"), 0).then("new-token")
        assertEquals("new-token", task.result)
        val stored = FirebaseMessaging.c(app).a.getString("|T|scope|*", null)!!
        assertTrue(stored.contains("new-token"))
        val sent = shadowOf(app).nextStartedService
        assertEquals("com.google.firebase.messaging.NEW_TOKEN", sent.action)
        assertEquals("new-token", sent.getStringExtra("token"))
    }

    @Test
    fun schedulingPersistsTheEventThenSchedulesTheUpload() {
        val store = store()
        val scheduled = ArrayList<Any?>()
        // The scheduler records what it is asked to do instead of scheduling anything.
        val scheduler = kb.a_2({ c, attempt, force -> scheduled.addAll(listOf(c, attempt, force)) }, store)
        // The two-byte event is stored inline first; then the upload is scheduled once with the
        // same context, attempt 1 and force false.
        ActionHandler(scheduler, context, event(byteArrayOf(1, 2)), 0).e()
        assertEquals(1L, count(store.a(), "SELECT COUNT(*) FROM events WHERE inline = 1"))
        assertEquals(listOf(context, 1, false), scheduled)
    }

    @Test
    fun largePayloadIsSplitIntoChunksAndFullStoreDropsTheEvent() {
        val store = store()
        // A 250-byte payload is kept outside the events row in three chunks, and the last one
        // holds 50 bytes; this fits 100-byte chunks, since 100 + 100 + 50 = 250.
        persist(store, event(ByteArray(250)))
        val db = store.a()
        assertEquals(3L, count(db, "SELECT COUNT(*) FROM event_payloads"))
        assertEquals(50L, count(db, "SELECT LENGTH(bytes) FROM event_payloads WHERE sequence_num = 3"))

        // The full store drops the event and returns -1. The drop is visible through the first
        // store's database, counted once under reason 2.
        val full = store(mb.a_2(0L, 100))
        assertEquals(-1L, persist(full, event(ByteArray(1))))
        assertEquals(1L, count(db, "SELECT events_dropped_count FROM log_event_dropped WHERE reason = 2"))
    }

    @Test
    fun loadingJoinsChunkedPayloadsBack() {
        val store = store()
        val payload = ByteArray(250) { it.toByte() }
        val id = persist(store, event(payload))
        val events = ArrayList<Any?>()
        // The columns are listed in the order the loader reads them.
        store.a().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline FROM events", null)
            .use { ActionHandler(store, events, context, 4).apply_2(it) }
        val loaded = events.single() as mb.b_2
        assertEquals(id, loaded.a)
        assertArrayEquals(payload, loaded.c.c.b)
        assertEquals(7, loaded.c.b)
    }

    @Test
    fun clientMetricsGroupDropsPerLogSource() {
        val store = store()
        store.m(3L, ib.c_2.CACHE_FULL, "a")
        store.m(2L, ib.c_2.SERVER_ERROR, "a")
        // The raw row for "b" uses reason 99, which matches no known reason and comes back as
        // REASON_UNKNOWN.
        store.a().execSQL("INSERT INTO log_event_dropped VALUES ('b', 99, 1)")
        now = 5000L
        val metrics = store.a().rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source, reason", null)
            .use { ActionHandler(store, HashMap<Any?, Any?>(), te.q_2(), 5).apply_2(it) } as ib.a_2
        val bySource = metrics.b.map { it as ib.e_2 }.associate { s -> s.a to s.b.map { (it as ib.d_2).b to it.a } }
        assertEquals(listOf(ib.c_2.CACHE_FULL to 3L, ib.c_2.SERVER_ERROR to 2L), bySource["a"])
        assertEquals(listOf(ib.c_2.REASON_UNKNOWN to 1L), bySource["b"])
        assertEquals(1000L to 5000L, metrics.a.a to metrics.a.b)
        assertEquals(mb.a_2.f.a, metrics.c.a.b)
        assertEquals(app.packageName, metrics.d)
    }

    @Test
    fun surfaceListResolverPassesTheFuturesValueOn() {
        val source = futuresupport.Completer()
        val completer = futuresupport.Completer()
        // Selector 1 labels the work with the surface list and passes the source future's value to
        // the completer once it is set.
        val label = ActionHandler(source.future, g0.j(), listOf("s"), 1).attachCompleter(completer)
        assertEquals("surfaceList[[s]]", label)
        source.set("surfaces")
        assertEquals("surfaces", completer.future.value)
    }

    @Test
    fun executorBlockCompletesTheFuture() {
        val completer = futuresupport.Completer()
        // Selector 6 runs the block on the executor, which here runs it inline, so the future
        // already holds 42 when attachCompleter returns.
        val label = ActionHandler(Executor { it.run() }, "work", object : Function0<Int> { override fun invoke() = 42 }, 6).attachCompleter(completer)
        assertEquals("work", label)
        assertEquals(42, completer.future.value)
    }

    @Test
    fun coroutineBlockCompletesTheFutureAndCancellingItCancelsTheJob() {
        val job = kotlinx.coroutines.Job()
        val context = kotlinx.coroutines.Dispatchers.Unconfined + job
        // The block answers 42 whichever of its two entry points is called.
        val block = object : mh.i_2(2, null), Function2<Any?, Any?, Any?> {
            override fun invokeSuspend(result: Any?) = 42
            override fun invoke(p1: Any?, p2: Any?): Any? = 42
        }
        val completer = futuresupport.Completer()
        // With Unconfined and DEFAULT start the block runs at once, completing the future and
        // leaving the parent job active.
        assertTrue(ActionHandler(context, kotlinx.coroutines.CoroutineStart.DEFAULT, block).attachCompleter(completer) is kotlinx.coroutines.Job)
        assertEquals(42, completer.future.value)
        assertTrue(job.isActive)
        // Attaching to a completer whose future is already cancelled cancels the job taken from
        // the context.
        val cancelled = futuresupport.Completer().apply { future.cancel(true) }
        ActionHandler(context, kotlinx.coroutines.CoroutineStart.DEFAULT, block).attachCompleter(cancelled)
        assertTrue(job.isCancelled)
        val plain = kotlinx.coroutines.Dispatchers.Unconfined
        val lazy = futuresupport.Completer()
        // A LAZY start returns the job without starting it, so the future stays pending until
        // start() is called.
        val started = ActionHandler(plain, kotlinx.coroutines.CoroutineStart.LAZY, block).attachCompleter(lazy) as kotlinx.coroutines.Job
        assertFalse(lazy.done)
        started.start()
        assertEquals(42, lazy.future.value)
    }

    @Test
    fun reviewFlowStartsTheDialogAndRepliesWhenItReturns() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val plugin = bg.c_2().apply { Z = activity }
        // The manager posts to the main looper, so the reply sent when the dialog returns appears
        // only after the looper runs.
        val manager = wg.c_2().apply { Z = Handler(Looper.getMainLooper()) }
        val result = RecordingResult()
        val confirm = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // A successful review info starts PlayCoreDialogWrapperActivity with the confirmation
        // intent and a result receiver; no reply is sent until that receiver fires.
        ActionHandler(plugin, result, manager, 0).onComplete(com.google.android.gms.tasks.Tasks.forResult(xc.b_2(confirm, false)))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, started.component!!.className)
        assertSame(confirm, started.getParcelableExtra<PendingIntent>("confirmation_intent"))
        assertTrue(result.replies.isEmpty())
        // Sending on the receiver stands in for the dialog returning; the posted reply is
        // "success" with null.
        started.getParcelableExtra<ResultReceiver>("result_receiver")!!.send(1, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("success", null)), result.replies)

        // A failed task replies at once with code "error" and the message that the review API is
        // unavailable.
        ActionHandler(plugin, result, manager, 0).onComplete(com.google.android.gms.tasks.Task<Any?>().apply { setException(Exception()) })
        assertEquals(listOf("error", "error", "In-App Review API unavailable", null), result.replies.last())
    }
}
