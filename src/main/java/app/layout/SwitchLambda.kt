/*
 * Implements one Function1 class whose invoke picks one of many unrelated single-argument
 * behaviours by an integer kind. Most branches cast the captured target, and usually the argument,
 * to the types that branch expects, so a mismatched kind and target fails with ClassCastException.
 * Several branches turn a pixel delta into consumed scroll for grid, list, pager and text state.
 * They try to shift the existing measure result in place and fall back to a forced remeasure.
 * Others record state reads, collect alignment lines, copy layer properties, set semantics,
 * dispose slots or resources, or forward the call to a captured function.
 */
package app.layout

import android.os.CancellationSignal
import android.support.v4.media.session.b_2

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import cache.JournalCache
import kotlinx.coroutines.channels.SendChannel
import collection.ReadCountMap
import constraint.WidgetFrameData
import drawing.ContentDrawing
import drawing.DrawingScope
import effect.DisposeResult
import gestures.ScrollSettings
import graphics.CanvasHandle
import graphics.LayerProps
import graphics.LayerScopeImpl
import graphics.MatrixHolder
import graphics.TransformOriginPacking
import grid.GridMeasureResult
import grid.GridScrollState
import input.InputEvent
import input.InputSession
import layer.GraphicsLayerHandle
import layouts.Coordinates
import layouts.CoordinatesUtils
import layouts.LayoutLine
import layouts.PrecomposedSlot
import layouts.SubcompositionState
import list.ListItem
import list.ListMeasureResult
import list.ListScrollState
import loader.FailureResult
import loader.ResourceHandle
import loader.ResourceLoader
import modifier.ModifierElement
import node.AlignmentLineTracker
import node.DrawScopeNode
import node.LayoutTreeNode
import node.LinesOwner
import pager.MeasuredPage
import pager.PagerMeasureResult
import pager.PagerScrollHolder
import pager.PagerScrollState
import platform.InspectorData
import platform.PlatformObserver
import platform.RenderLayer
import platform.SnapshotNotifier
import platform.WeakHandlerRegistry
import runtime.EffectScope
import runtime.FloatState
import saveable.StateHolder
import selection.HandleAnchor
import selection.HandlePositionSource
import selection.SelectionHandleInfo
import selection.SelectionKeys
import semantics.SemanticsConfig
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import semantics.SemanticsValueHolder
import session.SessionHandle
import snapshot.StateObserver
import text.HandleKind
import text.TextScrollPosition
import tracking.TrackedSource
import tracking.TrackedTarget
import unit.LayoutDensity
import util.OffsetPacking
import util.ScopeInvalidator
import app.collection.MutableVector

import java.io.IOException
import java.lang.ref.WeakReference

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Single-argument lambda whose behaviour is selected by [kind]; [target] is the captured object.
 */
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Builds the kind 14 variant with the holder as target, whose invoke turns a pixel delta into
     * a target page.
     */
    constructor(holder: PagerScrollHolder, settings: ScrollSettings) : this(holder, 14)

    /**
     * Any kind outside 0 to 28 reaches the final branch, which treats the target as a semantics
     * value holder.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val info = arg as InspectorData
            info.name = "padding"
            info.properties.set("paddingValues", target as PaddingSpec)
            Unit
        }
        1 -> {
            // Negates the delta into a scroll distance and returns the negated consumed amount, so
            // a fully consumed delta comes back unchanged. Moving toward an end the state cannot
            // scroll past consumes 0.
            val state = target as GridScrollState
            val consumed = (arg as Number).toFloat().let { delta ->
                val distance = -delta
                if (distance < 0f && !state.canScrollForward() || distance > 0f && !state.canScrollBackward()) 0f
                else {
                    // Pending scroll above half a pixel on entry throws IllegalStateException,
                    // because any leftover from a previous call is cleared before that call
                    // returns.
                    check(abs(state.scrollToBeConsumed) <= 0.5f) {
                        "entered drag with non-zero pending scroll: ${state.scrollToBeConsumed}"
                    }
                    state.scrollToBeConsumed += distance
                    // A total of half a pixel or less stays pending with no layout work. A larger
                    // total is rounded, for example 2.6 to 3, and applied.
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val layoutInfo = state.layoutInfoState.value as GridMeasureResult
                        val preScrollToBeConsumed = state.scrollToBeConsumed
                        val intDelta = Math.round(preScrollToBeConsumed)
                        val approachLayoutInfo = state.approachLayoutInfo
                        // The in-place shift must succeed on the main layout info and also on the
                        // approach layout info when one exists; otherwise the remeasure path runs.
                        val applied = layoutInfo.tryToApplyScrollWithoutRemeasure(intDelta, !state.hasLookaheadOccurred)
                        if (if (applied && approachLayoutInfo != null) approachLayoutInfo.tryToApplyScrollWithoutRemeasure(intDelta, true) else applied) {
                            state.applyMeasureResult(layoutInfo, state.hasLookaheadOccurred, true)
                            ScopeInvalidator.invalidate(state.placementScopeInvalidator)
                            // Prefetch receives the part of the pending amount this apply used:
                            // the pending value before minus the value after.
                            state.notifyPrefetchOnScroll(preScrollToBeConsumed - state.scrollToBeConsumed, layoutInfo)
                        } else {
                            val remeasurement = state.remeasurement
                            // With no remeasurement attached nothing is remeasured, and only
                            // prefetch is notified.
                            remeasurement?.forceRemeasure()
                            state.notifyPrefetchOnScroll(preScrollToBeConsumed - state.scrollToBeConsumed, state.currentLayoutInfo())
                        }
                    }
                    // Whatever stays pending above half a pixel is treated as unconsumed and
                    // cleared. With distance 10 and 3 left pending, 7 is consumed and -7 is
                    // returned.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        val pending = state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                        distance - pending
                    } else distance
                }
            }
            -consumed
        }
        2 -> {
            // Without a parent registry every value counts as saveable; otherwise the parent
            // decides.
            val btnEnabled = (target as StateHolder).parentRegistry
            when (btnEnabled) {
                null -> true
                else -> btnEnabled.canBeSaved(arg)
            }
        }
        3 -> {
            val entry = arg as Map.Entry<*, *>
            val key = entry.key
            val slot = entry.value as PrecomposedSlot
            val state = target as SubcompositionState
            // A slot survives only if its key sits before currentIndex in slotIds. With slotIds
            // [a, b, c] and currentIndex 2, key c (index 2) and an absent key (index -1) are both
            // disposed and return true.
            val index = state.slotIds.indexOf(key)
            val removed: Boolean
            if (index >= 0 && index < state.currentIndex) {
                removed = false
            } else {
                slot.dispose()
                removed = true
            }
            removed
        }
        4 -> {
            // An IOException only sets the journal error flag; the exception is not rethrown.
            arg as IOException
            (target as JournalCache).hasJournalErrors = true
            Unit
        }
        5 -> {
            // Follows the kind 1 contract for a list: negated distance in, negated consumed amount
            // out, with the same half-pixel pending threshold.
            val state = target as ListScrollState
            val consumed = (arg as Number).toFloat().let { delta ->
                val distance = -delta
                if (distance < 0f && !state.canScrollForward() || distance > 0f && !state.canScrollBackward()) 0f
                else {
                    check(abs(state.scrollToBeConsumed) <= 0.5f) {
                        "entered drag with non-zero pending scroll: ${state.scrollToBeConsumed}"
                    }
                    state.scrollToBeConsumed += distance
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        // The do-while(false) lets the in-place path break out and skip the forced
                        // remeasure at its end. Every failed check falls through to that
                        // remeasure.
                        loop@ do {
                            val value = state.layoutInfoState.value as ListMeasureResult
                            val preScrollToBeConsumed = state.scrollToBeConsumed
                            val intDelta = preScrollToBeConsumed.roundToInt()
                            val viewportEnd = value.viewportEndOffset
                            val viewportStart = value.viewportStartOffset
                            val orientation = value.orientation
                            val items = value.visibleItemsInfo
                            // The in-place shift needs visible items and a measure result not
                            // marked for remeasure.
                            if (!value.remeasureNeeded && !items.isEmpty()) {
                                val firstItem = value.firstVisibleItem
                                if (firstItem != null) {
                                    val firstItemSize = firstItem.mainAxisSizeWithSpacings
                                    val newOffset = value.firstVisibleItemScrollOffset - intDelta
                                    // The new first-item offset must stay within that item's size
                                    // including spacing. Offset 20, size 100 and a delta of 30
                                    // give -10, which fails.
                                    if (newOffset >= 0 && newOffset < firstItemSize) {
                                        val first = items.first() as ListItem
                                        val last = items.last() as ListItem
                                        // The shift must be strictly smaller than the smaller of
                                        // the two margins computed for the first and last visible
                                        // items, using the edge facing the direction of travel. A
                                        // shift equal to or larger than it fails.
                                        val cond = if (intDelta < 0)
                                            Math.min(
                                                b_2.a(first, orientation) + first.mainAxisSizeWithSpacings - viewportStart,
                                                b_2.a(last, orientation) + last.mainAxisSizeWithSpacings - viewportEnd
                                            ) > -intDelta
                                        else Math.min(
                                            viewportStart - b_2.a(first, orientation),
                                            viewportEnd - b_2.a(last, orientation)
                                        ) > intDelta
                                        if (cond) {
                                            value.firstVisibleItemScrollOffset -= intDelta
                                            val size = items.size
                                            var index = 0
                                            while (index < size) {
                                                val item = items[index] as ListItem
                                                val offset = item.offset
                                                // The main-axis half of the packed offset moves by
                                                // intDelta: the low half when vertical, else the high
                                                // half. A low half of 100 shifted by 5 becomes 105.
                                                item.offset = if (orientation == gestures.Orientation.Vertical) OffsetPacking.pack((offset shr 32).toInt(), (offset and 0xffffffffL).toInt() + intDelta)
                                                else OffsetPacking.pack((offset shr 32).toInt() + intDelta, (offset and 0xffffffffL).toInt())
                                                val placeableCount = item.placeables.size
                                                var placeableIndex = 0
                                                while (placeableIndex < placeableCount) {
                                                    // After the offset moves, every placeable of the
                                                    // item gets a findAnimation lookup by its index and
                                                    // the item key.
                                                    item.animator.findAnimation(placeableIndex, item.key)
                                                    ++placeableIndex
                                                }
                                                ++index
                                            }
                                            value.consumedScroll = intDelta
                                            // A positive shift sets canScrollForward to true; this
                                            // branch never clears it.
                                            if (!value.canScrollForward && intDelta > 0) value.canScrollForward = true
                                            state.applyMeasureResult(value, true)
                                            ScopeInvalidator.invalidate(state.placementScopeInvalidator)
                                            state.notifyPrefetchOnScroll(preScrollToBeConsumed - state.scrollToBeConsumed, value)
                                            break@loop
                                        }
                                    }
                                }
                            }
                            // Reached only when some in-place check rejected the shift.
                            val remeasurement = state.remeasurement
                            remeasurement?.forceRemeasure()
                            state.notifyPrefetchOnScroll(preScrollToBeConsumed - state.scrollToBeConsumed, state.currentLayoutInfo())
                        } while (false)
                    }
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        val pending = state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                        distance - pending
                    } else distance
                }
            }
            -consumed
        }
        6 -> {
            // Invokes every function in the captured list with the same argument, in list order.
            // An empty list does nothing.
            val list = target as List<*>
            val size = list.size
            var index = 0
            while (index < size) {
                (list[index] as Function1<Any?, Any?>).invoke(arg)
                ++index
            }
            Unit
        }
        7 -> {
            val observer = target as StateObserver
            // Records a read of arg for the observer's current scope while holding its lock. The
            // !! operators throw if no map or scope is active.
            synchronized(observer.lock) {
                val scopeMap = observer.currentMap!!
                val scope = scopeMap.currentScope!!
                val token = scopeMap.currentToken
                var reads = scopeMap.currentScopeReads
                // The read-count map is created on the first read in a scope and stored both as
                // current and in scopeToValues, so later reads in that scope reuse it.
                if (reads == null) {
                    reads = ReadCountMap()
                    scopeMap.currentScopeReads = reads
                    scopeMap.scopeToValues.set(scope, reads)
                }
                scopeMap.recordRead(arg, token, scope, reads)
            }
            Unit
        }
        8 -> {
            // Kinds 8, 9 and 15 use the effect scope only in a cast. They return a DisposeResult
            // wrapping the target, each with its own kind code.
            arg as EffectScope
            val source = target as TrackedSource
            DisposeResult(source, 1)
        }
        9 -> {
            arg as EffectScope
            val trackedTarget = target as TrackedTarget
            DisposeResult(trackedTarget, 3)
        }
        10 -> {
            val owner = arg as LinesOwner
            val tracker = target as AlignmentLineTracker
            // Owners that are not placed contribute no lines.
            if (owner.isPlaced()) {
                // Dirty lines are recomputed by laying out children first, so lineValues is
                // current when it is read.
                if (owner.alignmentLines().dirty) owner.layoutChildren()
                for (entry in owner.alignmentLines().lineValues.entries) {
                    AlignmentLineTracker.addAlignmentLine(tracker, entry.key as LayoutLine, (entry.value as Number).toInt(), owner.innerCoordinator())
                }
                // Walks outward through wrappedBy from the owner's inner coordinator up to, but
                // not including, the tracker owner's inner coordinator. It adds each coordinator's
                // lines at the position computed for that coordinator, and !! throws if the chain
                // ends first.
                var coordinator = owner.innerCoordinator().wrappedBy!!
                while (coordinator != (tracker.owner as LinesOwner).innerCoordinator()) {
                    for (line in tracker.alignmentLinesMap(coordinator).keys) {
                        val alignmentLine = line as LayoutLine
                        AlignmentLineTracker.addAlignmentLine(tracker, alignmentLine, tracker.positionFor(coordinator, alignmentLine), coordinator)
                    }
                    coordinator = coordinator.wrappedBy!!
                }
            }
            Unit
        }
        11 -> {
            // Appends the element and always returns true.
            val element = arg as ModifierElement
            (target as MutableVector<Any?>).add(element)
            true
        }
        12 -> {
            val density = arg as LayoutDensity
            (target as LayoutTreeNode).updateDensity(density)
            Unit
        }
        13 -> {
            // Converts a pixel delta into pager scroll and returns the consumed part. The position
            // is tracked in whole pixels as current page times page size with spacing plus the
            // rounded offset fraction: page 3, size 100 and fraction 0.25 give 325.
            var delta = (arg as Number).toFloat()
            val state = target as PagerScrollState
            val delta2 = state.currentPage().toLong() * state.pageSizeWithSpacing()
            val position = state.scrollPosition
            val total = ((position.offsetFractionState as FloatState).floatValue * state.pageSizeWithSpacing()).roundToLong() + delta2

            // Fractional pixels carry over in accumulatedScroll. A pending 0.3 plus a delta of 1.4
            // gives 1.7, so 2 pixels are applied and -0.3 is kept.
            val pixelDelta = state.accumulatedScroll + delta
            val pixelDeltaDiscrete = pixelDelta.roundToLong()
            state.accumulatedScroll = pixelDelta - pixelDeltaDiscrete
            // A delta under 0.0001 in magnitude skips all scrolling and is returned as it is,
            // though the carried remainder above is still updated.
            if (!(abs(delta) < 0.0001f)) {
                val targetValue = total + pixelDeltaDiscrete
                // Clamping to the min and max offset fixes the consumed amount. Total 500, max 520
                // and 40 requested give 520, so 20 is consumed.
                val targetValueCoerced = targetValue.coerceIn(state.minScrollOffset, state.maxScrollOffset)
                val wasCoerced = targetValue != targetValueCoerced
                val consumed = targetValueCoerced - total
                val consumedFloat = consumed.toFloat()
                state.lastScrollDelta = consumedFloat
                // The direction flags change only when something was consumed, so a zero result
                // keeps the previous ones.
                if (abs(consumed) != 0L) {
                    state.lastScrolledForward.value = consumedFloat > 0f
                    state.lastScrolledBackward.value = consumedFloat < 0f
                }
                val value = state.layoutInfoState.value as PagerMeasureResult
                val intConsumed = consumed.toInt()
                // x is the negated consumed amount, the shift applied to page offsets.
                val x = -intConsumed
                val viewportEnd = value.viewportEndOffset
                val viewportStart = value.viewportStartOffset
                val pages = value.visiblePagesInfo
                val pageSizeWithSpacing = value.pageSize + value.pageSpacing
                loop@ do {
                    if (!value.remeasureNeeded && !pages.isEmpty() && value.firstVisiblePage != null) {
                        val newOffset = value.firstVisiblePageScrollOffset - x
                        // The in-place path needs the first page offset to stay within one page
                        // with spacing. It also needs the adjusted current page fraction to stay
                        // strictly between -0.5 and 0.5.
                        if (newOffset >= 0 && newOffset < pageSizeWithSpacing) {
                            // A zero page size gives a fraction of 0 instead of a division by
                            // zero.
                            val fraction = if (pageSizeWithSpacing != 0) {
                                x.toFloat() / pageSizeWithSpacing
                            } else {
                                0.0f
                            }
                            val k = value.currentPageOffsetFraction - fraction
                            if (value.currentPage != null && !(k >= 0.5f) && !(k <= -0.5f)) {
                                val firstPage = pages.first() as MeasuredPage
                                val lastPage = pages.last() as MeasuredPage
                                val cond = if (x < 0)
                                    Math.min(
                                        firstPage.offset + pageSizeWithSpacing - viewportStart,
                                        lastPage.offset + pageSizeWithSpacing - viewportEnd
                                    ) > -x
                                else Math.min(
                                    viewportStart - firstPage.offset,
                                    viewportEnd - lastPage.offset
                                ) > x
                                if (cond) {
                                    value.currentPageOffsetFraction -= fraction
                                    value.firstVisiblePageScrollOffset -= x
                                    // Visible pages and the extra pages before and after all
                                    // receive the same shift.
                                    val size = pages.size
                                    var i = 0
                                    while (i < size) {
                                        (pages[i] as MeasuredPage).applyScrollDelta(x)
                                        ++i
                                    }
                                    val before = value.extraPagesBefore
                                    val size2 = before.size
                                    var index2 = 0
                                    while (index2 < size2) {
                                        (before[index2] as MeasuredPage).applyScrollDelta(x)
                                        ++index2
                                    }
                                    val after = value.extraPagesAfter
                                    val size3 = after.size
                                    var index3 = 0
                                    while (index3 < size3) {
                                        (after[index3] as MeasuredPage).applyScrollDelta(x)
                                        ++index3
                                    }
                                    if (!value.canScrollForward && x > 0) {
                                        value.canScrollForward = true
                                    }
                                    state.applyMeasureResult(value, true)
                                    ScopeInvalidator.invalidate(state.placementScopeInvalidator)
                                    break@loop
                                }
                            }
                        }
                    }
                    // The fallback adds the consumed pixels to the offset fraction state as a
                    // fraction of a page, so 50 at page size 200 adds 0.25. It then forces a
                    // remeasure if a node is set.
                    val scrollState = position.state as PagerScrollState
                    val offsetFraction = position.offsetFractionState as FloatState
                    val scrollFraction = if (scrollState.pageSizeWithSpacing() == 0) 0.0f else intConsumed.toFloat() / scrollState.pageSizeWithSpacing()
                    offsetFraction.floatValue = offsetFraction.floatValue + scrollFraction
                    val remeasurement = state.remeasurementState.value as LayoutTreeNode?
                    remeasurement?.forceRemeasure()
                } while (false)
                // When clamped, the consumed amount is returned. Otherwise the original delta
                // counts as fully consumed, even though only its rounded part moved.
                delta = if (wasCoerced) consumed.toFloat() else delta
            }
            delta
        }
        14 -> {
            // Rounds the delta, measured in pages, to a whole page and stores the clamped target
            // page. A delta of 240 with page size 100 on page 5 targets page 7, and a zero page
            // size keeps the current page.
            val delta = (arg as Number).toFloat()
            val pagerState = (target as PagerScrollHolder).pagerState
            val pageDelta = (if (pagerState.pageSizeWithSpacing() != 0) delta / pagerState.pageSizeWithSpacing() else 0.0f).roundToInt()
            val page = pagerState.coerceInPageRange(pagerState.currentPage() + pageDelta)
            pagerState.targetPageState.intValue = page
            Unit
        }
        15 -> {
            arg as EffectScope
            val observer = target as PlatformObserver
            DisposeResult(observer, 4)
        }
        16 -> {
            val unit = Unit
            // At most one Unit is sent while the scheduled flag stays set. trySend does not
            // suspend, and a failed send is not retried here.
            if (SnapshotNotifier.scheduled.compareAndSet(false, true)) {
                (target as SendChannel<Unit>).trySend(unit)
            }
            unit
        }
        17 -> {
            val drawScope = arg as DrawingScope
            val layer = target as RenderLayer
            val file = drawScope.drawContext().canvas()
            // Passes the draw context's canvas and graphics layer to the layer's draw block; a
            // null block draws nothing.
            layer.drawBlock?.invoke(file, drawScope.drawContext().graphicsLayer as GraphicsLayerHandle)
            Unit
        }
        18 -> {
            val session = arg as InputSession
            // Releases and clears the session's handle first, so a second call finds nothing to
            // release.
            session.handle?.also {
                session.release(it)
                session.handle = null
            }
            val registry = target as WeakHandlerRegistry
            val ignoredEventHandlers = registry.references
            val ignoredEventHandlersCount = ignoredEventHandlers.size
            if (ignoredEventHandlersCount > 0) {
                val ignoredEventHandlersContent = ignoredEventHandlers.content
                var i = 0
                // Removes only the first weak reference whose referent is this session; cleared
                // references never match.
                do {
                    val reference: Any? = (ignoredEventHandlersContent[i] as WeakReference<*>?)?.get()
                    if (reference == session) {
                        ignoredEventHandlers.removeAt(i)
                        break
                    }
                    ++i
                } while (i < ignoredEventHandlersCount)
            }
            // onEmpty runs whenever the registry ends up empty, including when it was already
            // empty before this call.
            if (ignoredEventHandlers.isEmpty()) {
                registry.onEmpty.invoke()
            }
            Unit
        }
        19 -> {
            // Calls the captured two-argument function with the canvas and null as the second
            // argument.
            val canvas = arg as CanvasHandle
            (target as Function2<Any?, Any?, Any?>).invoke(canvas, null)
            Unit
        }
        20 -> {
            val scope = arg as LayerProps
            val frame = target as WidgetFrameData
            // NaN marks an unset property, which is left unchanged on the layer scope. The pivot
            // is set when either coordinate is given, with the missing one defaulting to 0.5.
            if (!(frame.pivotX.isNaN() && frame.pivotY.isNaN())) {
                val origin = TransformOriginPacking.pack(
                    if (frame.pivotX.isNaN()) 0.5f else frame.pivotX,
                    if (!frame.pivotY.isNaN()) frame.pivotY else 0.5f
                )
                (scope as LayerScopeImpl).setTransformOrigin(origin)
            }
            if (!frame.rotationX.isNaN()) {
                val rotationX = frame.rotationX
                (scope as LayerScopeImpl).setRotationX(rotationX)
            }
            if (!frame.rotationY.isNaN()) {
                val rotationY = frame.rotationY
                (scope as LayerScopeImpl).setRotationY(rotationY)
            }
            if (!frame.rotationZ.isNaN()) {
                val rotationZ = frame.rotationZ
                (scope as LayerScopeImpl).setRotationZ(rotationZ)
            }
            if (!frame.translationX.isNaN()) {
                val translationX = frame.translationX
                (scope as LayerScopeImpl).setTranslationX(translationX)
            }
            if (!frame.translationY.isNaN()) {
                val translationY = frame.translationY
                (scope as LayerScopeImpl).setTranslationY(translationY)
            }
            if (!frame.translationZ.isNaN()) {
                // translationZ is applied as shadow elevation.
                val translationZ = frame.translationZ
                (scope as LayerScopeImpl).setShadowElevation(translationZ)
            }
            // Scale follows the pivot rule with 1 as the default for a missing axis: scaleX 2 with
            // scaleY NaN sets 2 and 1.
            if (!(frame.scaleX.isNaN() && frame.scaleY.isNaN())) {
                val scaleX = if (frame.scaleX.isNaN()) 1.0f else frame.scaleX
                (scope as LayerScopeImpl).run {
                    setScaleX(scaleX)
                    setScaleY(if (!frame.scaleY.isNaN()) frame.scaleY else 1.0f)
                }
            }
            if (!frame.alpha.isNaN()) {
                val alpha = frame.alpha
                (scope as LayerScopeImpl).setAlpha(alpha)
            }
            Unit
        }
        21 -> {
            val error = arg as Throwable?
            val loader = target as ResourceLoader
            // A non-null error is queued as a FailureResult. The resource is closed whenever it
            // was initialized, with or without an error.
            if (error != null) {
                loader.results.offer(FailureResult(error))
            }
            if (loader.resource.isInitialized()) {
                (loader.resource.value as ResourceHandle).close()
            }
            Unit
        }
        22 -> {
            val receiver = arg as SemanticsReceiver
            val positionSource = target as HandlePositionSource
            // Publishes a cursor handle at the source's current position, anchored in the middle,
            // under the selection handle key.
            val w = SelectionKeys.handleInfoKey
            val w2 = SelectionHandleInfo(HandleKind.Cursor, positionSource.position(), HandleAnchor.Middle, true)
            (receiver as SemanticsConfig).set(
                w,
                w2
            )
            Unit
        }
        23 -> {
            val values = (arg as MatrixHolder).values
            val coordinates = target as Coordinates
            // Detached coordinates leave the matrix values unchanged; otherwise the root writes
            // into them the transform from these coordinates.
            if (coordinates.isAttached()) {
                CoordinatesUtils.findRoot(coordinates).transformFrom(coordinates, values)
            }
            Unit
        }
        24 -> {
            var delta = (arg as Number).toFloat()
            // Clamps the delta so the offset stays between 0 and the maximum, applies it, and
            // returns the applied amount. Offset 90, maximum 100 and delta 20 give 10 and an
            // offset of 100.
            val position = target as TextScrollPosition
            val offset = position.offsetState
            val newOffset = offset.floatValue + delta
            val maximum = position.maximumState
            if (newOffset > maximum.floatValue) {
                delta = maximum.floatValue - offset.floatValue
            } else if (newOffset < 0f) {
                delta = -offset.floatValue
            }
            offset.floatValue = offset.floatValue + delta
            delta
        }
        25 -> {
            // Draws the captured block before the content, so the content is painted over it.
            val drawScope = arg as ContentDrawing
            (target as DrawBehindBlock).invoke(drawScope)
            (drawScope as DrawScopeNode).drawContent()
            Unit
        }
        26 -> {
            val scope = arg as LayerProps
            val element = target as ShadowGraphicsLayerElement
            val elevation = element.a
            val layerScope = scope as LayerScopeImpl
            // Elevation is multiplied by the density, so 4 at density 2.5 gives 10. Shape, clip
            // and both shadow colours are copied as given.
            layerScope.setShadowElevation(layerScope.graphicsDensity.density() * elevation)
            layerScope.setShape(element.b)
            layerScope.setClip(element.c)
            layerScope.setAmbientShadowColor(element.d)
            layerScope.setSpotShadowColor(element.e)
            Unit
        }
        27 -> {
            // Any non-null throwable cancels the signal; null does nothing.
            if (arg as Throwable? != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        28 -> {
            val event = arg as InputEvent
            (target as SessionHandle).onEvent(event)
            Unit
        }
        else -> {
            // Hands the holder's current value to the semantics receiver through SemanticsSetters.
            val receiver = arg as SemanticsReceiver
            val value = (target as SemanticsValueHolder).value
            SemanticsSetters.assign(receiver, value)
            Unit
        }
    }
}
