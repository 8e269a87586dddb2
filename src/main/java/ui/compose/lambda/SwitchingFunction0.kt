/*
 * Implements a zero-argument function object whose invoke runs one of twenty-one numbered bodies
 * or a fallback, chosen by selector. Each body reads the captured receiver and argument as the
 * types its own call site stored. All three fields are fixed at construction, so a given instance
 * always runs the same body. Most bodies change the objects they were handed and return Unit: a
 * Ref, a ValueState, a view handler's maps, a channel, or the stored offsets of a scroll scope.
 * The others compute and return a value, such as a text, a bounds object, a packed position or
 * true.
 */
package ui.compose.lambda

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup


import d3.u0_2
import d3.v0_2
import layouts.Placeable

import ui.compose.lambda.a0_2
import ui.compose.lambda.h_2
import ui.compose.lambda.i_2

import f3.a1_2
import f3.f1_2
import f3.g0_2
import f3.j0_2
import f3.o0_2
import f3.q0_2
import f3.r1_2
import f3.s0_2
import f3.t0_2
import f3.v1_2
import f3.w1_2

import g3.k0
import g3.r2_2
import g3.s1_2
import g3.t2_2
import g3.u2_2

import k1.a2_2
import k1.c1_2

import o1.h0_2

import o3.l0_2

import pc.m2_2
import pc.wh_2

import downloader.i2_2
import downloader.k2_2

import u1.l1_2

import kotlin.jvm.internal.Lambda

/** Function without arguments shared by several call sites; [selector] picks the body that runs. */
class SwitchingFunction0(
    @JvmField val receiver: Any?, // Captured
    @JvmField val selector: Int,
    @JvmField val argument: Any?  // Captured
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each branch casts receiver and argument to the types its own call site stores. A mismatched
     * selector fails with a ClassCastException. Branches without a value return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val state = (receiver as u1.c0_2<*>).value as h_2
                val owner = argument as a0_2
                // bd.j merges the IntRange held in owner.b.f with the current state. Whatever i_2
                // returns is the result of invoke for this selector.
                val combined = bd.j(owner.b.f.value as IntRange, state)
                i_2(owner, state, combined)
            }
            1 -> {
                val nodes: a1_2 = (receiver as g0_2).A0
                val configRef = argument as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // walks the ancestors and their delegates that carry the kind bit 8
                if (((nodes.f as g2.q_2).`getAggregateChildKindSet$ui_release`() and 8) != 0) {
                    // The walk starts at nodes.e and climbs through getParent, so only the start
                    // node and its ancestors are examined. The aggregate check above skips the
                    // whole walk when no node in the chain carries bit 8.
                    var node: g2.q_2? = nodes.e as w1_2
                    while (node != null) {
                        if ((node.`getKindSet$ui_release`() and 8) != 0) {
                            var current: g2.q_2? = node
                            var stack: app.collection.MutableVector<g2.q_2>? = null
                            while (current != null) {
                                if (current is v1_2) {
                                    // When A() is true, a fresh m3.j replaces the element of the
                                    // shared ref. When it is false, the ref must already hold an
                                    // m3.j, or the casts below throw.
                                    if (current.A()) {
                                        val config = m3.j()
                                        configRef.element = config
                                        config.Z = true
                                    }
                                    if (current.n0()) {
                                        (configRef.element as m3.j).Y = true
                                    }
                                    // l0 always receives whatever the ref holds at this point,
                                    // which may be a configuration created by an earlier node in
                                    // the walk.
                                    current.l0(configRef.element as m3.j)
                                } else if ((current.`getKindSet$ui_release`() and 8) != 0 && current is f3.m_2) {
                                    var delegate: g2.q_2? = current.Y
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.`getKindSet$ui_release`() and 8) != 0) {
                                            // A single flagged delegate replaces current directly.
                                            // From the second one on, current and every further
                                            // flagged delegate are pushed onto the stack, which is
                                            // created on first use with room for 16.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = app.collection.MutableVector(arrayOfNulls<g2.q_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.`getChild$ui_release`()
                                    }
                                    // With exactly one flagged delegate, the loop restarts on it
                                    // without touching the stack. In every other case f3.f_2.f
                                    // supplies the next node from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = f3.f_2.f(stack)
                            }
                        }
                        node = node.`getParent$ui_release`()
                    }
                }
                Unit
            }
            2 -> {
                val delegate = receiver as q0_2
                // The placement scope comes from the placeable's p0 when that is present.
                // Otherwise it falls back to the placementScope of the owner found through j0_2.a.
                val scope: v0_2 = delegate.a().p0?.k0_2
                    ?: (j0_2.a(delegate.a) as g3.x_2).placementScope
                val target = argument as o0_2
                val layerBlock = target.C0
                if (layerBlock == null) {
                    val placeable: Placeable = delegate.a()
                    val position = target.D0
                    val zIndex = target.E0
                    v0_2.a(scope, placeable)
                    // The stored position is combined with placeable.g0 by c4.h_2.c before
                    // placing. The two branches differ only in whether the layer block is passed
                    // on.
                    placeable.o0(c4.h_2.c(position, placeable.g0), zIndex, null)
                } else {
                    val placeable: Placeable = delegate.a()
                    val position = target.D0
                    val zIndex = target.E0
                    v0_2.a(scope, placeable)
                    placeable.o0(c4.h_2.c(position, placeable.g0), zIndex, layerBlock)
                }
                Unit
            }
            3 -> {
                val callback = (receiver as r1_2).X.c()
                if (callback != null) {
                    // The callback is read from X on every call, so a callback set or cleared
                    // later takes effect on the next invoke.
                    callback.invoke(s0_2(argument as t0_2))
                }
                Unit
            }
            4 -> {
                val state = (receiver as u1.c0_2<*>).value as g1.t_2
                val owner = argument as list.ListScrollState
                // This mirrors selector 0 for the list scroll state. The range is read from
                // owner.c.f, and the result of g1.u_2 is returned.
                val combined = bd.j((owner.c.f as f1.e0_2).value as IntRange, state)
                g1.u_2(owner, state, combined)
            }
            5 -> g3.x_2.b(receiver as g3.x_2, argument as KeyEvent)
            6 -> {
                val owner = receiver as g3.x_2
                val handler: ViewGroup = owner.`getAndroidViewsHandler$ui_release`()
                val holder = argument as f4.q_2
                handler.removeViewInLayout(holder)
                val layoutNodeToHolder = owner.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                // The entry in holderToLayoutNode must be removed first, because the layout node
                // it returns is the key removed from layoutNodeToHolder. A holder with no entry
                // leads to a removal by a null key.
                val layoutNode = owner.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                layoutNodeToHolder.remove(layoutNode)
                holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                Unit
            }
            7 -> {
                val delegate = argument as k0
                val scope = receiver as r2_2
                val horizontalRange = scope.g0
                val verticalRange = scope.h0
                val oldX = scope.Z
                val oldY = scope.f0
                // A delta is the current value from the range's function minus the stored one, and
                // it is zero when either side is null. For example, stored 10f and current 25f
                // give deltaX 15f. On the first call with a null stored value nothing moves; only
                // the new value is recorded.
                val deltaX = if (horizontalRange != null && oldX != null)
                    ((horizontalRange.a as Function0<*>).invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (verticalRange != null && oldY != null)
                    ((verticalRange.a as Function0<*>).invoke() as Number).toFloat() - oldY else 0.0f

                if (deltaX != 0.0f || deltaY != 0.0f) {
                    // virtualId is resolved before any update, so the ranges below are recorded
                    // under the id that scope.X maps to now.
                    val virtualId = delegate.D(scope.X)
                    val focusedNode = delegate.t().f(delegate.n) as t2_2?
                    if (focusedNode != null) {
                        // Only the bounds of the node at delegate.n are refreshed here, and only
                        // when delegate.o is non-null.
                        try {
                            val info = delegate.o
                            if (info != null) {
                                val bounds: Rect = delegate.k(focusedNode)
                                info.a.setBoundsInScreen(bounds)
                            }
                        } catch (e: IllegalStateException) {
                            // the bounds stay as they were
                        }
                    }

                    // delegate.d is invalidated after the bounds update and before the scroll
                    // ranges are recorded.
                    delegate.d.invalidate()

                    val node = delegate.t().f(virtualId) as t2_2?
                    val layoutNode: g0_2? = node?.a?.c
                    // A node without a layout node gets no recorded ranges and no call to
                    // delegate.z.
                    if (layoutNode != null) {
                        if (horizontalRange != null) {
                            delegate.q.i(virtualId, horizontalRange)
                        }

                        if (verticalRange != null) {
                            delegate.r.i(virtualId, verticalRange)
                        }

                        delegate.z(layoutNode)
                    }
                }

                // The current values are stored even when both deltas were zero, so the next call
                // compares against the latest offsets.
                if (horizontalRange != null) {
                    scope.Z = (horizontalRange.a as Function0<*>).invoke() as Float?
                }

                if (verticalRange != null) {
                    scope.f0 = (verticalRange.a as Function0<*>).invoke() as Float?
                }
                Unit
            }
            8 -> {
                val bounds = receiver as m2.d_2?
                var result: Any? = null
                // Non-null bounds in the receiver win. Otherwise a rectangle at offset 0 with the
                // size derived from coordinator.Z is built, but only when coordinator.o() is true;
                // when it is false, the result is null.
                if (bounds == null) {
                    val coordinator = argument as f1_2
                    if (coordinator.o()) {
                        result = qc.g_2.a(0L, m2_2.c(coordinator.Z))
                    }
                } else {
                    result = bounds
                }
                result
            }
            9 -> {
                ((receiver as i9.b_2).Y as j9.a_2).a(argument as i9.i_2)
                Unit
            }
            10 -> {
                ((receiver as i9.b_2).Y as j9.a_2).a(argument as i9.i_2)
                Unit
            }
            11 -> {
                val value = receiver as v3.y_2
                val state = argument as runtime.ValueState<Any?>
                // The state is written only when b differs according to l0_2.a or c differs, so a
                // value equal in both parts leaves the existing state object in place.
                if (!l0_2.a(value.b, (state.value as v3.y_2).b) || value.c != (state.value as v3.y_2).c) {
                    state.value = value
                }
                Unit
            }
            12 -> {
                val transformed = receiver as a2_2?
                if (transformed != null) {
                    val transforms = transformed.d
                    val text: o3.g_2?
                    if (transforms.isEmpty()) {
                        text = transformed.c
                    } else {
                        val builder = o3.d_2()
                        builder.b(transformed.a)
                        val builderScope = c1_2(builder)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms.get(index) as Function1<c1_2, *>).invoke(builderScope)
                        }
                        text = builder.f()
                    }
                    transformed.c = text
                    if (text != null) {
                        return text
                    }
                }
                // A null receiver, or a null text from either path, makes the call return the
                // argument instead.
                argument as o3.g_2?
            }
            13 -> {
                val onAction = (receiver as k1.w0_2).u
                val action = (argument as v3.l_2).e
                onAction.invoke(v3.k_2(action))
                // The handler's result is not used; this body always reports true.
                true
            }
            14 -> {
                val state = receiver as k1.w0_2
                val focusManager = argument as l2.r_2
                // When state.b() is false, focus is moved with l2.l_2.g0. When it is true, b() is
                // called on the controller if one is present. Both paths return true.
                if (!state.b()) {
                    focusManager.a(l2.l_2.g0)
                } else {
                    val controller: u2_2? = state.c
                    if (controller != null) {
                        (controller as s1_2).b()
                    }
                }
                true
            }
            15 -> {
                (receiver as k2.c_2).Z.invoke(argument as k2.d_2)
                Unit
            }
            16 -> {
                (receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = (argument as l2.y_2).o0()
                Unit
            }
            17 -> {
                val manager = receiver as h0_2
                val containerSize = ((argument as runtime.ValueState<Any?>).value as c4.j).a
                val dragPosition = manager.g()
                // This initial value is returned unchanged when there is no drag position, no
                // non-empty text, no handle mapping, no layout result, or when the clamped point
                // lies too far from the raw one.
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val rawPosition = dragPosition.a
                    var text: o3.g_2? = null
                    val fieldState = manager.d
                    if (fieldState != null) {
                        text = fieldState.a.a
                    }
                    if (text != null && text.X.length != 0) {
                        val handle = manager.o_2.value as k1.j0_2?
                        val mapping = if (handle == null) -1 else o1.j0_2.`$SwitchMap$k1$j0_2`[handle.ordinal]
                        if (mapping != -1) {
                            val selectionBound: Long
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                selectionBound = manager.j().b and 0xffffffffL
                            } else {
                                selectionBound = manager.j().b shr 32
                            }
                            val textOffset = selectionBound.toInt()
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val transformedText = manager.d?.let { it.a.a }
                                if (transformedText != null) {
                                    // manager.b.b maps the offset, and the result is bounded to
                                    // the length of the transformed text, so an offset past the
                                    // end lands on the last position.
                                    val offset = manager.b.b(textOffset).coerceIn(0, transformedText.X.length)
                                    val coordinate = m2.c_2.d(layoutResult.d(rawPosition))
                                    val layout = layoutResult.a
                                    val line = layout.e(offset)
                                    val paragraph = layout.b
                                    val lineStart = layout.f(line)
                                    val lineEnd = layout.g(line)
                                    // Suppose the line runs from 0 to 300, the coordinate is 350,
                                    // and the high half of containerSize is 200. The clamped value
                                    // is then 300, the distance is 50, and half the width is 100,
                                    // so the clamped point is used. A containerSize equal to 0L
                                    // always accepts it.
                                    val clamped = coordinate.coerceIn(
                                        Math.min(lineStart, lineEnd),
                                        Math.max(lineStart, lineEnd)
                                    )
                                    // the clamped point is used unless it moved more than half of the packed width
                                    if (c4.j.a(containerSize, 0L) ||
                                        !(Math.abs(coordinate - clamped) > (containerSize shr 32).toInt() / 2)
                                    ) {
                                        val lineTop = paragraph.d(line)
                                        // The vertical coordinate lies halfway between
                                        // paragraph.d(line) and paragraph.b(line). For example, 10
                                        // and 30 give 20.
                                        result = wh_2.a(clamped, (paragraph.b(line) - lineTop) / 2 + lineTop)
                                    }
                                }
                            }
                        }
                    }
                }
                m2.c_2(result)
            }
            18 -> {
                val key = receiver as i2_2?
                val holder = argument as q1.w0_2
                // Nothing happens when the key equals holder.a. Otherwise the matching k2_2
                // entries are dropped, and the scope's composition, when both exist, is called
                // with the scope and null.
                if (key != holder.a) {
                    holder.b.removeAll(k2_2(key, 1))
                    val scope: l1_2? = holder.c
                    if (scope != null) {
                        val composition = scope.b
                        if (composition != null) {
                            composition.o(scope, null)
                        }
                    }
                }
                Unit
            }
            19 -> {
                val set = receiver as t0.a0_2<*>
                val composition = argument as u1.u_2
                val elements = set.b
                val metadata = set.a
                // Each Long in metadata covers eight slots, one byte each. The element for byte
                // position p of group index is found at (index shl 3) + p.
                val lastIndex = metadata.size - 2
                // visits every occupied slot of the set
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For every group before lastIndex, the count is 8. At lastIndex the
                            // inverted difference is -1, its top bit shifted down is 1, and the
                            // count becomes 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (position in 0 until count) {
                                // A byte below 128 marks an occupied slot. Only those elements are
                                // passed to composition.v.
                                if ((slot and 0xffL) < 128L) {
                                    composition.v(elements[(index shl 3) + position])
                                }
                                slot = slot shr 8
                            }
                            // A short count happens only on the last group, so the loop ends
                            // there.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
                Unit
            }
            20 -> {
                (receiver as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(argument)
                Unit
            }
            else -> {
                (receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = f3.f_2.i(argument as x0.a0_2, u0_2.a)
                Unit
            }
        }
    }
}
