/*
 * Tests SwitchLambda. Each instance is built from a target and a kind number, and invoke runs the
 * behaviour that kind selects. Every test passes one target, one kind and one argument through the
 * run helper. It then checks the return value or the changes made to the target: scroll deltas and
 * offsets, semantics and inspector values, graphics layer settings, state-read records, and
 * release or cancel calls. A few tests call invoke more than once to check what a repeat does,
 * such as whether a signal or release happens once.
 */
package app.layout

import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import cache.JournalCache
import constraint.WidgetFrameData
import drawing.ContentDrawing
import drawing.DrawingScope
import graphics.CanvasHandle
import graphics.LayerScopeImpl
import grid.GridMeasureResult
import grid.GridScrollState
import input.InputEvent
import input.InputSession
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import layer.GraphicsLayerHandle
import layouts.Coordinates
import layouts.LayoutLine
import layouts.SubcompositionState
import list.ListItem
import list.ListMeasureResult
import list.ListScrollState
import loader.FailureResult
import loader.ResourceHandle
import loader.ResourceLoader
import node.AlignmentLineTracker
import node.AlignmentLines
import node.Coordinator
import node.DrawScopeNode
import node.LayoutTreeNode
import node.LinesOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pager.MeasuredPage
import pager.PagerMeasureResult
import pager.PagerScrollHolder
import pager.PagerScrollState
import platform.InspectorData
import platform.RenderLayer
import platform.SnapshotNotifier
import platform.WeakHandlerRegistry
import runtime.FloatState
import saveable.StateHolder
import selection.HandleAnchor
import selection.SelectionHandleInfo
import selection.SelectionKeys
import semantics.SemanticsConfig
import semantics.SemanticsSetters
import semantics.SemanticsValueHolder
import session.SessionHandle
import snapshot.StateObserver
import text.HandleKind
import text.TextScrollPosition
import util.OffsetPacking.pack
import app.collection.MutableVector

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    /**
     * Builds a fresh SwitchLambda per call, so no state carries over between calls except what
     * lives in the target.
     */
    private fun run(target: Any?, kind: Int, arg: Any?) = SwitchLambda(target, kind).invoke(arg)

    @Test fun paddingInspectorInfo() {
        val info = InspectorData()
        val padding = object : PaddingSpec {}
        run(padding, 0, info)
        assertEquals("padding", info.name)
        assertSame(padding, info.properties["paddingValues"])
    }

    @Test fun gridScrollAppliesWithoutRemeasure() {
        val state = GridScrollState(canForward = false, canBackward = true)
        state.layoutInfoState.value = GridMeasureResult(true)
        // The whole delta is reported as consumed, and the placement scope is invalidated once
        // rather than a remeasure being asked for.
        assertEquals(-2.6f, run(state, 1, -2.6f))
        assertEquals(-0.4f, state.scrollToBeConsumed, 1e-4f)
        assertEquals(1, state.placementScopeInvalidator.invalidations)
        assertEquals(3f, state.prefetchDelta, 1e-4f)
        // The second delta goes the other way and is not consumed, so -0f comes back.
        assertEquals(-0f, run(state, 1, 1f))
    }

    @Test fun canBeSavedAsksParentRegistry() {
        assertEquals(true, run(StateHolder(null), 2, "v"))
        // canBeSaved defers to the parent registry's check: with no parent any value passes, and
        // here the check rejects v.
        assertEquals(false, run(StateHolder { it != "v" }, 2, "v"))
    }

    @Test fun unusedSlotsAreDisposed() {
        val state = SubcompositionState(listOf("a", "b"), 1)
        var disposed = 0
        // Slot a is kept and yields false; slot b is disposed and yields true, so dispose runs
        // exactly once.
        assertEquals(false, run(state, 3, mapOf("a" to layouts.PrecomposedSlot { disposed++ }).entries.first()))
        assertEquals(true, run(state, 3, mapOf("b" to layouts.PrecomposedSlot { disposed++ }).entries.first()))
        assertEquals(1, disposed)
    }

    @Test fun journalFaultMarksErrors() {
        val cache = JournalCache()
        // A journal IOException sets the cache's error flag.
        run(cache, 4, java.io.IOException())
        assertTrue(cache.hasJournalErrors)
    }

    @Test fun listScrollShiftsItemsAlongMainAxis() {
        val state = ListScrollState(canForward = true, canBackward = true)
        val items = listOf(ListItem("a", 50, pack(-20, 7)), ListItem("b", 50, pack(30, 7)))
        val result = ListMeasureResult(items, gestures.Orientation.Horizontal, 0, 100).apply { firstVisibleItemScrollOffset = 20 }
        state.layoutInfoState.value = result
        // The delta of -5 moves each item's main-axis offset by 5 (-20 to -15, 30 to 35), leaves
        // the cross-axis 7 alone, and cuts the first visible offset from 20 to 15.
        assertEquals(-5f, run(state, 5, -5f))
        assertEquals(listOf(pack(-15, 7), pack(35, 7)), items.map { it.offset })
        assertEquals(15, result.firstVisibleItemScrollOffset)
        assertEquals(1, state.placementScopeInvalidator.invalidations)
    }

    @Test fun writeObserversRunInOrder() {
        val seen = ArrayList<String>()
        // Each observer in the list gets the written value, in list order.
        run(listOf<(Any?) -> Unit>({ seen.add("1$it") }, { seen.add("2$it") }), 6, "x")
        assertEquals(listOf("1x", "2x"), seen)
    }

    @Test fun stateReadIsRecordedForScope() {
        val map = StateObserver.ScopeMap().apply { currentScope = "scope"; currentToken = 4 }
        // The read is stored under the current scope with the current token 4, and the scope's
        // read map becomes currentScopeReads.
        run(StateObserver().apply { currentMap = map }, 7, "state")
        assertEquals(4, map.scopeToValues["scope"]!!["state"])
        assertSame(map.currentScopeReads, map.scopeToValues["scope"])
    }

    @Test fun alignmentLinesCollectedUpToOwner() {
        val line = LayoutLine()
        val root = Coordinator(null)
        val middle = Coordinator(root).apply { lines[line] = 30 }
        val inner = Coordinator(middle)
        var laidOut = false
        val tracker = AlignmentLineTracker(object : LinesOwner {
            override fun isPlaced() = true
            override fun alignmentLines() = AlignmentLines()
            override fun layoutChildren() {}
            override fun innerCoordinator() = root
        })
        run(tracker, 10, object : LinesOwner {
            override fun isPlaced() = true
            override fun alignmentLines() = AlignmentLines().apply { dirty = !laidOut; lineValues[line] = 12 }
            override fun layoutChildren() { laidOut = true }
            override fun innerCoordinator() = inner
        })
        assertTrue(laidOut)
        assertEquals(listOf(listOf(line, 12, inner), listOf(line, 30, middle)), tracker.added)
    }

    @Test fun elementAddedToVector() {
        val vector = MutableVector(arrayOfNulls<Any?>(16))
        // Adding a modifier element to the vector reports true and grows it to one item.
        assertEquals(true, run(vector, 11, object : modifier.ModifierElement {}))
        assertEquals(1, vector.size)
    }

    @Test fun densityUpdated() {
        val node = LayoutTreeNode()
        val density = unit.LayoutDensity { 2f }
        run(node, 12, density)
        assertSame(density, node.density)
    }

    @Test fun pagerScrollAppliesWithoutRemeasure() {
        val state = PagerScrollState(5, 500).apply { page = 2; maxScrollOffset = 2000 }
        val pages = listOf(MeasuredPage(-100), MeasuredPage(400))
        val result = PagerMeasureResult(pages, 480, 20, 0, 800).apply { firstVisiblePageScrollOffset = 100 }
        state.layoutInfoState.value = result
        // Pages shift by the whole 30 pixels (-100 to -130, 400 to 370), the 0.4 remainder is kept
        // for later, and the first visible offset goes from 100 to 130.
        assertEquals(30.4f, run(state, 13, 30.4f))
        assertEquals(listOf(-130, 370), pages.map { it.offset })
        assertEquals(0.4f, state.accumulatedScroll, 1e-4f)
        assertEquals(true, state.lastScrolledForward.value)
        // 30 pixels over a 500-pixel step gives the 0.06 page-offset fraction.
        assertEquals(0.06f, result.currentPageOffsetFraction, 1e-4f)
        assertEquals(130, result.firstVisiblePageScrollOffset)
    }

    @Test fun flingSetsRoundedClampedTargetPage() {
        val state = PagerScrollState(5, 500)
        // Starting from page 0, 1250 / 500 = 2.5 is rounded to target page 3.
        run(PagerScrollHolder(state), 14, 1250f)
        assertEquals(3, state.targetPageState.intValue)
        // -2500 / 500 = -5 lies below the first page, so the target is clamped to 0.
        SwitchLambda(PagerScrollHolder(state), object : gestures.ScrollSettings {}).invoke(-2500f)
        assertEquals(0, state.targetPageState.intValue)
    }

    @Test fun firstWriteSendsOneSignal() {
        // The shared scheduled flag is reset first, so the earlier tests cannot leave it set.
        SnapshotNotifier.scheduled.set(false)
        val channel = Channel<Unit>(Channel.UNLIMITED)
        run(channel, 16, "a")
        run(channel, 16, "b")
        channel.close()
        // Only the first write sends a signal, because the second finds the flag already set.
        assertEquals(1, runBlocking { channel.toList() }.size)
    }

    @Test fun layerRecordsDrawBlock() {
        val canvas = object : CanvasHandle {}
        val layer = object : GraphicsLayerHandle {}
        var got: List<Any?>? = null
        // The recorded block receives the canvas and the graphics layer from the drawing context.
        run(RenderLayer { c, l -> got = listOf(c, l) }, 17, object : DrawingScope {
            override fun drawContext() = DrawingScope.Context(canvas, layer)
        })
        assertEquals(listOf(canvas, layer), got)
    }

    @Test fun closedSessionReleasedOnceAndEmptyRegistryNotified() {
        var released = 0
        var emptied = 0
        val session = object : InputSession() { override fun release(handle: Any) { released++ } }.apply { handle = "h" }
        val registry = WeakHandlerRegistry { emptied++ }
        registry.references.add(java.lang.ref.WeakReference(session))
        // The first call releases the handle, drops the weak reference and runs the empty
        // callback.
        run(registry, 18, session)
        assertEquals(0, registry.references.size)
        // The repeat call does not release again, but it still runs the empty callback, giving a
        // count of 2.
        run(registry, 18, session)
        assertEquals(1, released)
        assertEquals(2, emptied)
    }

    @Test fun canvasDrawBlockGetsNoLayer() {
        val canvas = object : CanvasHandle {}
        var got: List<Any?>? = null
        // A draw block reached with only a canvas gets null for its layer argument.
        run({ c: Any?, l: Any? -> got = listOf(c, l) }, 19, canvas)
        assertEquals(listOf(canvas, null), got)
    }

    @Test fun widgetFrameTransformsLayer() {
        val frame = WidgetFrameData().apply { pivotX = 0.2f; scaleY = 2f; translationZ = 3f }
        val scope = LayerScopeImpl { 1f }
        // Unset fields keep their defaults: pivot y 0.5, scale x 1 and alpha 1. translationZ goes
        // to shadow elevation unchanged at density 1.
        run(frame, 20, scope)
        assertEquals(pc.wh_2.a(0.2f, 0.5f), scope.transformOrigin)
        assertEquals(1f, scope.scaleX)
        assertEquals(2f, scope.scaleY)
        assertEquals(3f, scope.shadowElevation)
        assertEquals(1f, scope.alpha)
    }

    @Test fun dataStoreCompletionPostsFailureAndClosesCreatedConnection() {
        var closed = 0
        val lazy = lazy { ResourceHandle { closed++ } }
        val loader = ResourceLoader(lazy)
        val error = IllegalStateException()
        // A failure posts a FailureResult and does not create the lazy connection just to close
        // it.
        run(loader, 21, error)
        assertFalse(lazy.isInitialized())
        assertSame(error, (loader.results.single() as FailureResult).error)
        lazy.value
        // A normal completion closes the connection, now that it exists, and posts no further
        // result.
        run(loader, 21, null)
        assertEquals(1, closed)
        assertEquals(1, loader.results.size)
    }

    @Test fun cursorHandleSemantics() {
        val config = SemanticsConfig()
        run(selection.HandlePositionSource { 42L }, 22, config)
        // The cursor handle is described at the source's position 42, anchored in the middle and
        // visible.
        assertEquals(SelectionHandleInfo(HandleKind.Cursor, 42L, HandleAnchor.Middle, true), config.values[SelectionKeys.handleInfoKey])
    }

    @Test fun attachedCoordinatesTransformedFromRoot() {
        val root = Coordinates(null)
        val child = Coordinates(Coordinates(root))
        run(child, 23, graphics.MatrixHolder(FloatArray(16)))
        // The attached child's matrix is built by transforming from the root, which records child
        // as its source.
        assertSame(child, root.transformedFrom)
        val detached = Coordinates(Coordinates(null).also { it.attached = false }).apply { attached = false }
        run(detached, 23, graphics.MatrixHolder(FloatArray(16)))
        // A detached chain leaves its parent untouched.
        assertEquals(null, detached.parent!!.transformedFrom)
    }

    @Test fun textScrollClampedToRange() {
        val position = TextScrollPosition(FloatState(90f), FloatState(100f))
        // From 90 with max 100, a delta of 20 is clamped and only 10 is consumed.
        assertEquals(10f, run(position, 24, 20f))
        // From 100, a delta of -150 stops at 0, so -100 is consumed and the offset ends at 0.
        assertEquals(-100f, run(position, 24, -150f))
        assertEquals(0f, position.offsetState.floatValue)
    }

    @Test fun drawBehindThenContent() {
        val order = ArrayList<String>()
        val scope = object : ContentDrawing, DrawScopeNode { override fun drawContent() { order.add("content") } }
        // The behind block draws first and drawContent follows.
        run(DrawBehindBlock { order.add("behind") }, 25, scope)
        assertEquals(listOf("behind", "content"), order)
    }

    @Test fun shadowLayerScaledByDensity() {
        val scope = LayerScopeImpl { 2f }
        run(ShadowGraphicsLayerElement(4f, "shape", true, 5L, 6L), 26, scope)
        // The elevation of 4 is scaled by density 2 to 8; shape, clip and both shadow colours are
        // copied as given.
        assertEquals(8f, scope.shadowElevation)
        assertEquals("shape", scope.shape)
        assertTrue(scope.clip)
        assertEquals(5L, scope.ambientShadowColor)
        assertEquals(6L, scope.spotShadowColor)
    }

    @Test fun throwableCancelsSignal() {
        val signal = CancellationSignal()
        // A null cause leaves the signal alone; only a throwable cancels it.
        run(signal, 27, null)
        assertFalse(signal.isCanceled)
        run(signal, 27, RuntimeException())
        assertTrue(signal.isCanceled)
    }

    @Test fun inputEventForwarded() {
        val event = object : InputEvent {}
        var got: Any? = null
        // The event is passed on unchanged to the session's onEvent.
        run(object : SessionHandle { override fun onEvent(event: InputEvent) { got = event } }, 28, event)
        assertSame(event, got)
    }

    @Test fun semanticsValueAssigned() {
        val config = SemanticsConfig()
        // The held value is stored under the SemanticsSetters key.
        run(SemanticsValueHolder("v"), 29, config)
        assertEquals("v", config.values[SemanticsSetters])
    }
}
