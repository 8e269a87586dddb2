/*
 * Drives SuspendBlock, whose constructor takes a kind-specific set of collaborators followed by a
 * continuation slot (passed as null here) and a trailing integer that picks the body. Each test
 * builds one and calls invoke(receiver, done) directly, relying on a body that does not suspend to
 * return its value from invoke. Side effects are then read back from the collaborators or from
 * static fields such as e2.o.g, k1.r0_2.ended and pc.jb.lastCall. The lifecycle helper reports a
 * fixed state and ignores observers, so no lifecycle event ever arrives.
 */
package app.coroutine

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SuspendBlockTest {
    /**
     * A completion that ignores its result; the assertions read invoke's direct return value
     * instead.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    private fun lifecycle(state: Lifecycle.State) = object : Lifecycle() {
        override val currentState = state
        override fun addObserver(observer: LifecycleObserver) {}
        override fun removeObserver(observer: LifecycleObserver) {}
    }

    /**
     * Kind 7 over a lifecycle at current that repeats at target, collecting an empty flow.
     */
    private fun repeatOn(current: Lifecycle.State, target: Lifecycle.State) =
        SuspendBlock(null, lifecycle(current), target, kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.flow.emptyFlow<Any?>(), null, 7)

    @Test
    fun repeatOnLifecycleRejectsInitializedAndSkipsDestroyed() {
        // INITIALIZED as the repeat state is rejected with IllegalArgumentException, while an
        // already DESTROYED lifecycle returns Unit without collecting anything.
        assertTrue(runCatching { repeatOn(Lifecycle.State.RESUMED, Lifecycle.State.INITIALIZED).invoke(u1.h1_2(), done) }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(Unit, repeatOn(Lifecycle.State.DESTROYED, Lifecycle.State.STARTED).invoke(u1.h1_2(), done))
    }

    @Test
    fun repeatOnLifecycleCollectsTheFlowIntoTheProducer() {
        val producer = u1.h1_2()
        // Every element of the flow is sent to the producer, and its value is left at the last
        // one, "b".
        val run = SuspendBlock(null, lifecycle(Lifecycle.State.RESUMED), Lifecycle.State.STARTED, kotlin.coroutines.EmptyCoroutineContext, flowOf("a", "b"), null, 7)
        assertEquals(Unit, run.invoke(producer, done))
        assertEquals("b", producer.value)
    }

    @Test
    fun recomposerRunRunsTheBlockWithTheFrameClockAndCleansUp() {
        val recomposer = u1.p1_2()
        val clock = u1.r0_2()
        val seen = ArrayList<Any?>()
        val block = object : u1.o1_2() {
            override suspend fun invoke(scope: CoroutineScope, frameClock: u1.r0_2) {
                // While the block runs, recomposer.c is set and e2.o.g holds a c1.j entry pointing
                // at this recomposer; the block records the frame clock along with both facts.
                seen.addAll(listOf(frameClock, recomposer.c != null, (e2.o.g as List<*>).any { it is c1.j && it.a === recomposer }))
            }
        }
        assertEquals(Unit, SuspendBlock(recomposer, block, clock, null).invoke(CoroutineScope(Job()), done))
        assertEquals(listOf<Any?>(clock, true, true), seen)
        // Once the block has returned, c is cleared again and the c1.j entry has been removed.
        assertNull(recomposer.c)
        assertTrue((e2.o.g as List<*>).none { it is c1.j && it.a === recomposer })
    }

    @Test
    fun recomposerRunRefusesASecondRunner() {
        // Setting c before invoke makes the body refuse to start.
        val recomposer = u1.p1_2().apply { c = Job() }
        val error = runCatching { SuspendBlock(recomposer, u1.o1_2(), u1.r0_2(), null).invoke(CoroutineScope(Job()), done) }.exceptionOrNull()
        assertEquals("Recomposer already running", error?.message)
    }

    @Test
    fun bringIntoViewUsesTheLastCharacterAtTheEnd() {
        val boxes = ArrayList<Any?>()
        val requester = object : h1.c_2() {
            override fun a(rect: Any?, continuation: Continuation<Any?>): Any? = boxes.add(rect)
        }
        val layout = k1.w1_2.Layout(intArrayOf(3, 5), floatArrayOf(0f, 1f), floatArrayOf(9f, 8f), k1.w1_2.Paragraph(floatArrayOf(0f, 10f), floatArrayOf(10f, 20f)))
        layout.a = k1.w1_2.Input(o3.g_2("hello"))
        val identity = object : v3.s_2 { override fun b(offset: Int) = offset }
        // Selection 2..5: the end offset 5 is the text length, so the box of offset 4 (second line) is asked for.
        SuspendBlock(requester, v3.y_2((2L shl 32) or 5L, null), k1.w0_2(k1.w0_2.Delegate(o3.g_2("hello"))), k1.w1_2(layout), identity, null, 3).invoke(null, done)
        // The expected box matches the second entries of the layout's arrays (1 and 8) and of the
        // paragraph's arrays (10 and 20).
        assertEquals(listOf<Any?>(m2.d_2(1f, 10f, 8f, 20f)), boxes)
    }

    private fun state() = runtime.ValueState<Any?>(null)

    @Test
    fun emptyItemListReturnsTheInvokedValue() {
        // With an empty item list, the body returns the value passed to invoke unchanged.
        assertEquals("v", SuspendBlock(emptyList<Any>(), ArrayList<Any>(), null).invoke("v", done))
    }

    @Test
    fun writeableSyncEndsTheInputSessionWhenCollectionEnds() {
        val field = k1.w0_2(k1.w0_2.Delegate(o3.g_2("")))
        val manager = o1.h0_2(object : v3.s_2 { override fun b(offset: Int) = offset }, state())
        // Kind 2 returns Unit once its collection ends, and by then the field has been recorded as
        // ended.
        assertEquals(Unit, SuspendBlock(field, state(), v3.z_2(), manager, v3.l_2(0), null, 2).invoke(null, done))
        assertSame(field, k1.r0_2.ended)
    }

    @Test
    fun tapAndPressRunsTheGestureLoopWithAFreshPressScope() {
        val pointer = object : z2.t_2 {}
        val channel = li.d_2()
        val released = state()
        assertEquals(Unit, SuspendBlock(channel, state(), b1.l_2(), released, null, 4).invoke(pointer, done))
        // lastCall holds the pointer scope and handler from the last gesture-loop call; the
        // handler carries a fresh CoroutineScope, the channel, the released state and the pointer,
        // each inside its own wrapper.
        val (scope, handler) = pc.jb.lastCall!!
        assertSame(pointer, scope)
        handler as z0.p1_2
        assertTrue(handler.a is CoroutineScope)
        assertSame(channel, (handler.b as k1.o1_2).a)
        assertSame(released, (handler.c as g3.u0_2).a)
        assertSame(pointer, (handler.d as z0.r0_2).a)
    }

    @Test
    fun textInputSessionIsHeldOnlyWhileTheHostRuns() {
        val holder = m1.c_2()
        val view = View(RuntimeEnvironment.getApplication())
        val config = m1.p_2()
        val seen = ArrayList<Any?>()
        val host = object : g3.y0_2(view) {
            override fun a(session: Any?, continuation: Continuation<Any?>): Any? = seen.add(holder.c === session)
        }
        val initializer = { s: Any? -> seen.add((s as m1.t_2).view === view && s.b.a === config) }
        // The initializer sees a session built from the view and the config, the host then finds
        // that same session in holder.c, and the run ends with NoWhenBranchMatchedException.
        val error = runCatching { SuspendBlock(host, initializer, holder, config, null, 5).invoke(CoroutineScope(Job()), done) }.exceptionOrNull()
        assertTrue(error is NoWhenBranchMatchedException)
        assertEquals(listOf<Any?>(true, true), seen)
        // holder.c is cleared even though the run failed.
        assertNull(holder.c)
    }

    @Test
    fun scrollAnimationHandsNodeJobAndTargetToTheDetector() {
        val calls = ArrayList<Any?>()
        val detector = object : z0.x1_2() {
            override fun a(onStart: Any?, onEnd: Any?, continuation: Continuation<Any?>): Any? = calls.addAll(listOf(onStart, onEnd))
        }
        val node = z0.j()
        val target = z0.d_2()
        val job = Job()
        val scope = z0.h1_2()
        // Kind 8 gives the detector two callbacks: one built from the node, the job and the
        // invoked scope, the other from the node, the detector and the target, carrying kinds 19
        // and 13 as asserted.
        SuspendBlock(detector, node, target, job, null, 8).invoke(scope, done)
        val start = calls[0] as ba.z_2
        val end = calls[1] as androidx.fragment.app.m_2
        assertEquals(listOf<Any?>(node, job, scope, 19), listOf(start.a, start.b, start.c, start.kind))
        assertEquals(listOf<Any?>(node, detector, target, 13), listOf(end.a, end.b, end.c, end.kind))
    }
}
