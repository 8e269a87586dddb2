package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SuspendBlockTest {
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    private fun lifecycle(state: Lifecycle.State) = object : Lifecycle() {
        override val currentState = state
        override fun addObserver(observer: LifecycleObserver) {}
        override fun removeObserver(observer: LifecycleObserver) {}
    }

    private fun repeatOn(current: Lifecycle.State, target: Lifecycle.State) =
        SuspendBlock(null, lifecycle(current), target, kh.h_2 { null }, ji.g_2(), null, 7)

    @Test
    fun repeatOnLifecycleRejectsInitializedAndSkipsDestroyed() {
        assertTrue(runCatching { repeatOn(Lifecycle.State.RESUMED, Lifecycle.State.INITIALIZED).invoke(u1.h1_2(), done) }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(Unit, repeatOn(Lifecycle.State.DESTROYED, Lifecycle.State.STARTED).invoke(u1.h1_2(), done))
    }

    @Test
    fun recomposerRunRefusesASecondRunner() {
        val recomposer = u1.p1_2().apply { c = gi.g1_2 {} }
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
        assertEquals(listOf<Any?>(m2.d_2(1f, 10f, 8f, 20f)), boxes)
    }
}
