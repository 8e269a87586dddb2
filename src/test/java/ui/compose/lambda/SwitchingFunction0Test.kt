/*
 * Exercises SwitchingFunction0, which picks one behaviour by its selector number and applies it to
 * a receiver and an argument when invoked. Each test builds the receiver and argument that the
 * chosen branch expects and runs the function once through run(). It then checks the side effects
 * or the return value. A test therefore breaks as soon as its branch reads or writes different
 * fields.
 */
package ui.compose.lambda

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.OffsetPacking.pack

@RunWith(RobolectricTestRunner::class)
class SwitchingFunction0Test {
    /**
     * Invokes a new instance once and returns whatever the selected branch yields, which some
     * tests cast to the type they expect.
     */
    private fun run(receiver: Any?, selector: Int, argument: Any?) = SwitchingFunction0(receiver, selector, argument).invoke()

    /**
     * Wraps a fixed value in an object implementing u1.c0_2 through its value property, for
     * branches that only read the value.
     */
    private fun state(value: Any?) = object : u1.c0_2<Any?> { override val value: Any? = value }

    /**
     * Writable value holder, for branches that read a value and may replace it.
     */
    private fun mutable(initial: Any?) = runtime.ValueState<Any?>(initial)

    /**
     * Records the config handed to l0 and returns fixed answers from A and n0, so each test can
     * steer what the walk sees. kindSet is 8, the same value given below to the tail's
     * aggregateChildKindSet and to the delegating node.
     */
    private class Sem(val clear: Boolean, val merge: Boolean) : g2.q_2(), f3.v1_2 {
        var applied: m3.j? = null
        init { kindSet = 8 }
        override fun A() = clear
        override fun n0() = merge
        override fun l0(config: m3.j) { applied = config }
    }

    @Test fun itemProvidersJoinContentAndNearestRange() {
        // Selector 0 builds the grid result. It keeps the very content object from the state and
        // copies the current range 0..9 from the grid's b.f.
        val grid = a0_2().apply { b.f.value = 0..9 }
        val gridContent = h_2()
        val gridItems = run(state(gridContent), 0, grid) as i_2
        assertSame(gridContent, gridItems.b)
        assertEquals(0..9, gridItems.c.a)
        // Selector 4 does the same for the list, taking the range 3..5 from the list state's c.f.
        val list = list.ListScrollState(false, false).apply { c.f.value = 3..5 }
        val listContent = g1.t_2()
        val listItems = run(state(listContent), 4, list) as g1.u_2
        assertSame(listContent, listItems.c.b)
        assertEquals(3..5, listItems.c.a)
    }

    @Test fun collapsedSemanticsWalksDelegates() {
        val node = f3.g0_2()
        val tail = node.A0.e as f3.w1_2
        // Set to 8 to match the kindSet of the delegating node and both Sem delegates. The
        // assertions rely on the walk reaching both delegates from this tail.
        tail.aggregateChildKindSet = 8
        val first = Sem(clear = true, merge = false)
        val second = Sem(clear = false, merge = true)
        first.child = second
        tail.parent = f3.m_2().apply { kindSet = 8; Y = first }
        val start = m3.j()
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = start }
        // Afterwards, the merging delegate has been given start itself, with Y set. The clearing
        // delegate has been given whatever object the ref finally holds, with Z set, so the walk
        // replaces the ref's element along the way.
        run(node, 1, ref)
        assertSame(start, second.applied)
        assertTrue(start.Y)
        val replaced = ref.element as m3.j
        assertSame(replaced, first.applied)
        assertTrue(replaced.Z)
    }

    @Test fun placesOuterCoordinatorAtLastPosition() {
        val outer = f3.f1_2().apply { g0 = pack(1, 2) }
        outer.p0 = f3.f1_2().apply { k0_2 = d3.v0_2().apply { motionFrame = true } }
        val target = f3.o0_2().apply { C0 = "layer"; D0 = pack(10, 20); E0 = 3f }
        // Selector 2 adds the target's offset to the outer coordinator's own offset: (1, 2) plus
        // (10, 20) gives (11, 22). The outer coordinator also takes the target's z-index 3 and
        // layer block. motionFrame becomes true because the coordinator set as p0 carries a k0_2
        // with motionFrame on.
        run(f3.q0_2(f3.g0_2(), outer), 2, target)
        assertEquals(pack(11, 22), outer.position)
        assertEquals(3f, outer.zIndex)
        assertEquals("layer", outer.layerBlock)
        assertTrue(outer.motionFrame)
    }

    @Test fun optionalCallbackGetsWrappedArgument() {
        val owner = f3.r1_2()
        val source = f3.t0_2()
        var got: Any? = null
        owner.X.callback = { got = it }
        // Selector 3 does not call the owner's callback with the source itself. It passes a new
        // object that holds the source in its field a.
        run(owner, 3, source)
        assertSame(source, (got as f3.s0_2).a)
    }

    @Test fun removesAndroidViewHolder() {
        val context = RuntimeEnvironment.getApplication()
        val view = g3.x_2(context)
        val holder = f4.q_2(context)
        val handler = view.viewsHandler
        val layoutNode = f3.g0_2()
        handler.addView(holder)
        // Both directions are filled so the test can confirm that each map is emptied.
        handler.holderToLayoutNode[holder] = layoutNode
        handler.layoutNodeToHolder[layoutNode] = holder
        holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Selector 6 removes the holder from the views handler, clears both lookup maps, and
        // resets the holder's accessibility importance from NO to AUTO.
        run(view, 6, holder)
        assertEquals(0, handler.childCount)
        assertTrue(handler.holderToLayoutNode.isEmpty() && handler.layoutNodeToHolder.isEmpty())
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, holder.importantForAccessibility)
    }

    @Test fun scrollEventRecordsMovedRange() {
        val delegate = g3.k0(View(RuntimeEnvironment.getApplication()))
        val layoutNode = f3.g0_2()
        delegate.nodes[5] = g3.t2_2(g3.t2_2.Node(layoutNode), Rect(1, 2, 3, 4))
        delegate.n = 5
        delegate.o = g3.k0.Info(AccessibilityNodeInfo())
        val range = g3.r2_2.Range(object : Function0<Any?> { override fun invoke(): Any? = 15f })
        val scope = g3.r2_2(5).apply { Z = 10f; g0 = range }
        // The scope id, the nodes key and n are all 5. Selector 7 then stores the range under 5 in
        // q and leaves nothing under 5 in r. It reports the layout node as changed, replaces Z
        // (10) with the 15 the range yields, and copies the node's bounds into the info o.
        run(scope, 7, delegate)
        assertSame(range, delegate.q[5])
        assertNull(delegate.r[5])
        assertEquals(listOf(layoutNode), delegate.changed)
        assertEquals(15f, scope.Z)
        assertEquals(Rect(1, 2, 3, 4), Rect().also { delegate.o!!.a.getBoundsInScreen(it) })
    }

    @Test fun bringIntoViewRectFallsBackToCoordinatorSize() {
        val coordinator = f3.f1_2().apply { Z = pack(10, 20) }
        // Selector 8 ignores the receiver. A detached coordinator gives null. Once attached, the
        // result is a rect from the origin to the coordinator's packed size, here 10 by 20.
        assertNull(run(null, 8, coordinator))
        coordinator.attached = true
        assertEquals(m2.d_2(0f, 0f, 10f, 20f), run(null, 8, coordinator))
    }

    @Test fun forwardsEventToReceiver() {
        val event = i9.i_2()
        var got: Any? = null
        val receiver = i9.b_2(object : j9.a_2 { override fun a(event: i9.i_2) { got = event } })
        // Selectors 9 and 10 both hand the event to the receiver's listener unchanged.
        run(receiver, 9, event)
        assertSame(event, got)
        got = null
        run(receiver, 10, event)
        assertSame(event, got)
    }

    @Test fun keyEventFallsBackToTheViewsDispatch() {
        var got: KeyEvent? = null
        val view = object : g3.x_2(RuntimeEnvironment.getApplication()) { override fun dispatchKeyEvent(event: KeyEvent) = true.also { got = event } }
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        // Selector 5 gives the key event to the view's dispatchKeyEvent and returns that call's
        // answer, true here.
        assertEquals(true, run(view, 5, event))
        assertSame(event, got)
    }

    @Test fun textFieldValueWrittenOnlyWhenChanged() {
        val state = mutable(v3.y_2(1L, null))
        val before = state.value
        // Selector 11 writes the receiver into the state only when it differs. An equal value
        // built anew leaves the old instance in place, while the changed value below replaces it.
        run(v3.y_2(1L, null), 11, state)
        assertSame(before, state.value)
        val moved = v3.y_2(2L, null)
        run(moved, 11, state)
        assertSame(moved, state.value)
    }

    @Test fun annotatorsBuildText() {
        val annotator = object : Function1<k1.c1_2, Any?> { override fun invoke(p: k1.c1_2): Any? = p.a.a.append("!") }
        val scope = k1.a2_2(o3.g_2("ab"), listOf(annotator))
        // Selector 12 runs each annotator on the scope, so "ab" gains "!". It returns the built
        // text and also keeps it in the scope's c.
        val text = run(scope, 12, null) as o3.g_2
        assertEquals("ab!", text.X)
        assertSame(text, scope.c)
    }

    @Test fun imeActionIsPassedOn() {
        val field = k1.w0_2(k1.w0_2.Delegate(o3.g_2("")))
        var got: Any? = null
        field.u = { got = it }
        // Selector 13 wraps action code 3 as a v3.k_2 with the same code, passes it to the field's
        // u callback, and returns true.
        assertEquals(true, run(field, 13, v3.l_2(3)))
        assertEquals(v3.k_2(3), got)
    }

    @Test fun clickFocusesOrShowsKeyboard() {
        val field = k1.w0_2(k1.w0_2.Delegate(o3.g_2("")))
        val keyboard = g3.s1_2()
        field.c = keyboard
        val focus = l2.r_2()
        // Selector 14 requests focus when the field is unfocused. After focused is set, the next
        // run shows the keyboard instead.
        run(field, 14, focus)
        assertSame(l2.l_2.g0, focus.requested)
        field.focused = true
        run(field, 14, l2.r_2())
        assertTrue(keyboard.shown)
    }

    @Test fun cacheDrawBlockRuns() {
        val scope = k2.d_2()
        var got: Any? = null
        // Selector 15 calls the cache-draw block with the scope as its argument.
        run(k2.c_2 { got = it }, 15, scope)
        assertSame(scope, got)
    }

    @Test fun focusPropertiesGoIntoRef() {
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // Selector 16 copies the focus properties into the ref's element.
        run(ref, 16, l2.y_2().apply { properties = "props" })
        assertEquals("props", ref.element)
    }

    @Test fun magnifierCentresOnLineOrHides() {
        val manager = o1.h0_2(object : v3.s_2 { override fun b(offset: Int) = offset }, mutable(k1.j0_2.SelectionStart))
        manager.value = v3.y_2((3L shl 32) or 5L, null)
        manager.dragPosition = m2.c_2(pc.wh_2.a(150f, 7f))
        val layout = k1.w1_2.Layout(intArrayOf(11), floatArrayOf(0f), floatArrayOf(100f), k1.w1_2.Paragraph(floatArrayOf(100f), floatArrayOf(140f)))
        manager.d = k1.w0_2(k1.w0_2.Delegate(o3.g_2("hello world"))).apply { layoutResult = k1.w1_2(layout) }
        // A state holding offset 0 yields (100, 120) from the single-line layout given here. A
        // state holding pack(80, 10) yields the fixed packed value in the second assertion
        // instead.
        assertEquals(m2.c_2(pc.wh_2.a(100f, 120f)), run(manager, 17, mutable(c4.j(0L))))
        assertEquals(m2.c_2(9205357640488583168L), run(manager, 17, mutable(c4.j(pack(80, 10)))))
    }

    @Test fun snackbarItemRemovedAndScopeInvalidated() {
        val key = downloader.i2_2()
        val holder = q1.w0_2().apply { a = downloader.i2_2(); b.add(q1.w0_2.Item(key)); b.add(q1.w0_2.Item(null)) }
        val invalidated = ArrayList<Any?>()
        holder.c = u1.l1_2().apply { b = object : u1.u_2() { override fun o(scope: u1.l1_2, instance: Any?) { invalidated.add(scope) } } }
        // Selector 18 removes only the item keyed by the receiver, so the null-keyed item stays.
        // It also invalidates the holder's scope c exactly once through its b.
        run(key, 18, holder)
        assertEquals(1, holder.b.size)
        assertEquals(listOf(holder.c), invalidated)
    }

    @Test fun scatterSetVisitsOccupiedSlots() {
        val word = 0x0080808080058001L or Long.MIN_VALUE
        val set = t0.a0_2<Any?>(longArrayOf(word, -1L), arrayOf("a", "x", "c", "y", null, null, null, null))
        val seen = ArrayList<Any?>()
        // Only "a" and "c" are visited. The first long in the first array decides which slots
        // count, so "x", "y" and the null slots are skipped.
        run(set, 19, object : u1.u_2() { override fun v(value: Any?) { seen.add(value) } })
        assertEquals(listOf("a", "c"), seen)
    }

    @Test fun sendsToChannel() {
        val sent = Channel<Any?>(Channel.UNLIMITED)
        // Selector 20 sends the argument into the receiver channel. Unlimited capacity lets the
        // send finish without a reader, and close() lets toList() end.
        run(sent, 20, "e")
        sent.close()
        assertEquals(listOf("e"), runBlocking { sent.toList() })
    }

    @Test fun pinnableContainerReadIntoRef() {
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // Selector 21 reads the value stored under d3.u0_2.a in the locals and puts it in the ref.
        run(ref, 21, x0.a0_2().apply { locals[d3.u0_2.a] = "pin" })
        assertEquals("pin", ref.element)
    }
}
