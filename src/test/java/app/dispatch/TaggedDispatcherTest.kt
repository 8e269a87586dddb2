/*
 * Tests TaggedDispatcher, which is built here with many different argument lists. Each test drives
 * one of its roles: WebVTT parsing, transport-stream PAT handling, a layout-node set, dimension
 * and anchor writing, a view bounds check, image load options, and several small hand-on wrappers.
 * Each test builds its collaborators directly and calls one entry point. It then checks the state
 * left on those collaborators, because most of these calls return nothing useful. The only shared
 * pieces are the Robolectric application context and the text helper, so no test depends on
 * another having run first.
 */
package app.dispatch

import android.graphics.Bitmap
import android.view.View
import app.constraints.Anchor
import app.constraints.ConstraintContainer
import app.constraints.DimensionBounds
import app.constraints.DimensionSymbol
import app.imaging.SystemCallbacks
import app.media.ConstantHardwareService
import app.media.ParsableByteArray
import app.modifier.ModifierNode
import app.node.LayoutNode
import app.node.PositionAwareNode
import app.parser.ArrayElement
import app.parser.NumberElement
import app.parser.ObjectElement
import app.pending.PendingState
import app.recycler.BoundsCallback
import app.request.CachePolicy
import app.request.ImageRequest
import app.request.NullRequestDataException
import app.size.Size
import app.size.Undefined
import app.subtitle.OutputOptions
import app.ts.SectionReader
import app.ts.TsExtractor
import app.unit.Dp
import app.webvtt.CueInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedDispatcherTest {
    /**
     * The Robolectric application serves as the Android context for Views, the image requests and
     * the input method manager lookup below.
     */
    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * Reads a parsed element back as a String from its character content; any value that is not an
     * app.parser.Element fails the cast with ClassCastException.
     */
    private fun text(element: Any?) = String((element as app.parser.Element).content)

    @Test
    fun webvttParseAppliesStyleBlockToCue() {
        // The STYLE block targets only the cue whose identifier is c1, and the NOTE block must be
        // skipped rather than read as a cue. The second cue has no identifier, uses the short
        // mm:ss.fff timestamp form and contains markup plus an entity.
        val vtt = "WEBVTT\n\nSTYLE\n::cue(#c1) { color: #ff0000; background-color: rgba(0,0,255,0.5); font-weight: bold; font-size: 1.5em }\n\n" +
            "NOTE skipped\n\nc1\n00:00:01.000 --> 00:00:02.500\nHello\nworld\n\n00:03.000 --> 00:04.000\n<b>Bye</b> &amp; <i>see</i> you\n"
        val bytes = vtt.toByteArray()
        var out: Any? = null
        // The parser hands its result to the callback instead of returning it, so out stays null
        // and the cast below fails if the callback never runs.
        TaggedDispatcher(0).parse(bytes, 0, bytes.size, OutputOptions()) { out = it }
        val cues = out as List<*>
        assertEquals(2, cues.size)
        val first = cues[0] as CueInfo
        // 00:00:01.000 is one second, which is 1_000_000 microseconds; 00:00:02.500 likewise
        // becomes 2_500_000.
        assertEquals(1_000_000L, first.startTimeUs)
        assertEquals(2_500_000L, first.endTimeUs)
        // The two payload lines stay joined by a newline in the cue text.
        assertEquals("Hello\nworld", first.text)
        val style = first.styles.single()
        assertEquals(0xFFFF0000.toInt(), style.fontColor)
        // With rgba alpha 0.5 the expected alpha byte is 0x7F (127), so 0.5 of 255 is truncated
        // rather than rounded up to 0x80.
        assertEquals(0x7F0000FF, style.backgroundColor)
        assertEquals(1, style.bold)
        assertEquals(2, style.fontSizeUnit)
        assertEquals(1.5f, style.fontSize)
        // The second cue carries no c1 identifier, so the style block must not apply to it.
        assertTrue((cues[1] as CueInfo).styles.isEmpty())
        // The b and i tags are dropped and &amp; is turned into a plain ampersand.
        assertEquals("Bye & see you", (cues[1] as CueInfo).text)
    }

    @Test
    fun patSectionRegistersOneReaderPerProgram() {
        val extractor = TsExtractor(0)
        // A placeholder entry at PID 0 stands for the PAT reader, and the last assertion expects
        // consume to remove it once the section is handled.
        extractor.tsPayloadReaders.put(0, "pat")
        // table id 0, syntax bit, 6 header bytes, then program 1 -> PID 0x100, program 0 (network), program 2 -> PID 0x101
        val section = byteArrayOf(0, 0x80.toByte(), 0, 0, 0, 0, 0, 0, 0, 1, 0xE1.toByte(), 0, 0, 0, 0xE0.toByte(), 0x10, 0, 2, 0xE1.toByte(), 1)
        val input = ParsableByteArray().apply { reset(section.size, section) }
        // consume reads the whole section from the ParsableByteArray, and for each listed program
        // it installs a SectionReader keyed by that program's PID.
        TaggedDispatcher(extractor).consume(input)
        assertTrue(extractor.tsPayloadReaders.get(0x100) is SectionReader)
        assertTrue(extractor.tsPayloadReaders.get(0x101) is SectionReader)
        // The program-0 entry is the network entry, so its PID 0x10 must get no reader.
        assertNull(extractor.tsPayloadReaders.get(0x10))
        // Only the two real programs count towards the PMTs still awaited.
        assertEquals(2, extractor.remainingPmtCount)
        assertNull(extractor.tsPayloadReaders.get(0))
    }

    @Test
    fun depthSetAddsAttachedNodesOnly() {
        val set = TaggedDispatcher(11)
        val node = LayoutNode(1).apply { attached = true }
        // addNode accepts this node because attached is true.
        set.addNode(node)
        assertTrue(set.removeNode(node))
        // A second removal of the same node returns false, so the set holds each node at most
        // once.
        assertFalse(set.removeNode(node))
        // A node that was never attached makes addNode throw, which is the failure runCatching
        // records.
        assertTrue(runCatching { set.addNode(LayoutNode(2)) }.isFailure)
    }

    @Test
    fun onPositionedReachesAwareNodesOfIdlePlacedTree() {
        val seen = ArrayList<Any>()
        // Records the coordinates each PositionAwareNode receives, so the list shows which nodes
        // were reached and in what order.
        class Aware : ModifierNode(), PositionAwareNode {
            override fun onPositioned(coordinates: Any) {
                seen.add(coordinates)
            }
        }
        fun node(placed: Boolean) = LayoutNode(0).apply {
            this.placed = placed
            needsOnPositionedDispatch = true
            // coordinator is set to the placed flag, so the recorded value tells whether the
            // placed root or the unplaced child was reached; both kind masks carry the same bits
            // so the head node is found by the tree walk.
            nodes.head = Aware().apply { kindSet = 0x100; aggregateChildKindSet = 0x100; coordinator = placed }
        }
        val root = node(true)
        val child = node(false)
        root.children.add(child)
        // updateNodeTree walks down from the root. Only the placed root's aware node gets
        // onPositioned, yet the dispatch flag on the unplaced child is still cleared.
        TaggedDispatcher.updateNodeTree(root)
        assertEquals(listOf<Any>(true), seen)
        assertFalse(child.needsOnPositionedDispatch)
    }

    @Test
    fun dimensionPropertyWritesPlainOrBoundedElement() {
        val container = ObjectElement(CharArray(0))
        // The initial bounds hold a Dp value, so the first change written below replaces that
        // value rather than adding a first one.
        val property = TaggedDispatcher(ConstraintContainer(container), DimensionBounds(DimensionSymbol(Dp(1f), null), DimensionSymbol(null, null), DimensionSymbol(null, null)))
        // A bound property reference supplies the property whose name, width, becomes the key in
        // the container.
        val width = object { var width: Any? = null }::width
        property.onPropertyChanged(width, DimensionBounds(DimensionSymbol(null, "wrap"), DimensionSymbol(null, null), DimensionSymbol(null, null)))
        // A bound set with only a text symbol is written as a plain element holding that text.
        assertEquals("wrap", text(container.entries["width"]))
        property.onPropertyChanged(width, DimensionBounds(DimensionSymbol(Dp(5f), null), DimensionSymbol(null, null), DimensionSymbol(Dp(9f), null)))
        val bounded = container.entries["width"] as ObjectElement
        // With a value and a max, width becomes a nested object whose keys come out as max then
        // value; the all-null middle symbol adds no key.
        assertEquals(listOf("max", "value"), bounded.entries.keys.toList())
        assertEquals(9f, (bounded.entries["max"] as NumberElement).value)
    }

    @Test
    fun leftAnchorLinkIsWrittenUnderLeft() {
        val constraints = ObjectElement(CharArray(0))
        // An anchor on side 0 is linked under left as an array of target id, side name and margin.
        TaggedDispatcher(0, constraints).addAnchorConstraint(Anchor("box", 0), 4f)
        val link = constraints.entries["left"] as ArrayElement
        assertEquals(listOf("box", "left"), link.items.take(2).map { text(it) })
        assertEquals(4f, (link.items[2] as NumberElement).value)
    }

    @Test
    fun spanCachesCountRowsAndClear() {
        // countRows(5, 2) gives 2 and countRows(6, 2) gives 3.
        assertEquals(2, TaggedDispatcher.countRows(5, 2))
        assertEquals(3, TaggedDispatcher.countRows(6, 2))
        val caches = TaggedDispatcher(27)
        (caches.first as android.util.SparseIntArray).put(3, 1)
        caches.clearCounts()
        assertEquals(0, (caches.first as android.util.SparseIntArray).size())
    }

    @Test
    fun boundsCheckPrefersPreferredThenLastAcceptable() {
        val views = List(4) { View(context) }
        // With each child 30 wide, the spans are -20..10, 10..40, 50..80 and 90..120 against a
        // parent of 0..100.
        val starts = intArrayOf(-20, 10, 50, 90)
        val callback = object : BoundsCallback {
            override fun getParentStart() = 0
            override fun getParentEnd() = 100
            override fun getChildAt(index: Int) = views[index]
            override fun getChildStart(view: View) = starts[views.indexOf(view)]
            override fun getChildEnd(view: View) = getChildStart(view) + 30
        }
        val check = TaggedDispatcher(callback)
        // 0x6003: start at or after the parent start and end at or before the parent end.
        assertSame(views[1], check.findViewInRange(0, 4, 0x6003, 0))
        // With no preferred flags, the result is the last view that meets the acceptable flags,
        // which here is views[3].
        assertSame(views[3], check.findViewInRange(0, 4, 0, 0x140))
        // views[2] spans 50..80, which lies inside 0..100, while views[3] runs to 120, past the
        // parent end.
        assertTrue(check.isViewInBounds(views[2]))
        assertFalse(check.isViewInBounds(views[3]))
    }

    /**
     * Builds a request whose lifecycle is always RESUMED and ignores observers, with a fixed 10x10
     * size resolver, one transformation, ALPHA_8 config and RGB_565 allowed.
     */
    private fun request() = ImageRequest(context, null, object : Lifecycle() {
        override val currentState = State.RESUMED
        override fun addObserver(observer: LifecycleObserver) {}
        override fun removeObserver(observer: LifecycleObserver) {}
    }, { Size(10, 10) }, transformations = listOf("t"), bitmapConfig = Bitmap.Config.ALPHA_8, allowRgb565 = true)

    @Test
    fun loadOptionsFollowNetworkAndSize() {
        // The callbacks report the device offline, and the test expects that to disable the
        // network cache policy.
        val callbacks = SystemCallbacks(null, context).apply { isOnline = false }
        val service = TaggedDispatcher(callbacks, 29, ConstantHardwareService(true, false))
        // The undefined width is part of the requested size, and the test expects FIT scale for
        // it.
        val options = service.buildLoadRequest(request(), Size(Undefined.INSTANCE, 10))
        assertEquals(CachePolicy.DISABLED, options.networkCachePolicy)
        // The request asked for ALPHA_8 with a transformation attached, yet ARGB_8888 is expected,
        // and RGB_565 is refused even though the request allowed it.
        assertEquals(Bitmap.Config.ARGB_8888, options.config)
        assertFalse(options.allowRgb565)
        assertEquals(app.size.Scale.FIT, options.scale)
        // failedResult wraps the given exception unchanged as the result's throwable.
        val error = TaggedDispatcher.failedResult(request(), NullRequestDataException("none"))
        assertTrue(error.throwable is NullRequestDataException)
    }

    @Test
    fun permissionResultClearsPendingStateFirst() {
        // The pending state starts empty with a callback set, so the test can see what
        // clearAndNotify resets and when.
        val state = PendingState().apply { isEmpty = true; callback = "cb" }
        var seen: String? = "unset"
        // The scan callback reads state.callback while it is being notified, so the result shows
        // whether the state was cleared before or after the notification.
        TaggedDispatcher(state, 0, app.scanner.ScanCallback { code -> seen = code + state.callback }).clearAndNotify("E")
        // Enull shows that the callback field was already null when the scan callback ran, so the
        // state is cleared before notifying.
        assertEquals("Enull", seen)
        assertFalse(state.isEmpty)
    }

    @Test
    fun propertiesSnapshotIgnoresLaterWrites() {
        val props = TaggedDispatcher(9)
        @Suppress("UNCHECKED_CAST")
        val map = props.first as HashMap<Any, Any>
        map["a"] = 1
        // ref returns a snapshot, so the later write of b must not appear, and repeated calls hand
        // back the same snapshot object.
        val snapshot = props.ref()
        map["b"] = 2
        assertEquals(mapOf("a" to 1), props.ref())
        assertSame(snapshot, props.ref())
    }

    @Test
    fun boundsTextNamesBothInsets() {
        // toString names the first Insets as lower and the third argument as upper.
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}",
            TaggedDispatcher(app.insets.Insets(1, 2, 3, 4), 3, app.insets.Insets(5, 6, 7, 8)).toString())
    }

    @Test
    fun scribeInitPointsTheSessionAtTheHandler() {
        val session = app.input.InputSession()
        val view = View(context)
        // Building the handler registers it as the session's dispatcher and turns off automatic
        // handwriting on the view.
        val handler = TaggedDispatcher(view, context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)!!, session)
        assertSame(handler, session.dispatcher)
        assertFalse(view.isAutoHandwritingEnabled)
    }

    @Test
    fun providerMapperAndSaverHandOnToTheirFunctions() {
        // get builds a ContextService whose factory field holds the value taken from the provider.
        val service = TaggedDispatcher(app.inject.ContextModule(context), 0, object : app.inject.Provider {
            override fun get(): Any = androidx.lifecycle.e1_2("factory")
        }).get() as app.service.ContextService
        assertEquals("factory", service.factory.a)
        // map passes its argument to the stored function, so 2 becomes 4.
        assertEquals(4, TaggedDispatcher(null, 0, { x: Any? -> (x as Int) * 2 }).map(2))
        val scope = object : app.saveable.SaverScope {}
        // save passes both the SaverScope and the value to the stored function, unchanged and in
        // that order.
        assertEquals(listOf(scope, 3), TaggedDispatcher({ s: app.saveable.SaverScope, v: Any? -> listOf(s, v) }, 0, null).save(scope, 3))
    }

    @Test
    fun remoteCallSendsTokenCallbackAndParams() {
        val received = ArrayList<Any?>()
        val remote = object : android.os.Binder() {
            // The fake binder checks the interface token and then reads the parcel in write order:
            // a strong binder, an int, then a bundle.
            override fun onTransact(code: Int, data: android.os.Parcel, reply: android.os.Parcel?, flags: Int): Boolean {
                data.enforceInterface("svc")
                received.addAll(listOf(code, data.readStrongBinder() is app.billing.BillingCallback, data.readInt(), data.readBundle()?.getString("k")))
                return true
            }
        }
        val params = app.billing.BillingParams(android.os.Bundle().apply { putString("k", "v") })
        // accept must send transaction code 1 carrying a BillingCallback binder, the int 1 and the
        // params bundle to the remote service.
        TaggedDispatcher(app.billing.BillingCall(), 0, params).accept(app.billing.BillingServiceClient(app.billing.BillingService(remote, "svc")), com.google.android.gms.tasks.TaskCompletionSource<Any?>())
        assertEquals(listOf<Any?>(1, true, 1, "v"), received)
    }

    @Test
    fun playerStreamAttachesAndDetachesTheSessionSink() {
        val manager = app.player.manager()
        val entry = app.player.session(manager)
        val sink = app.player.Sink()
        val handler = TaggedDispatcher(manager)
        // onListen looks up the session by the playerId argument and installs the sink on it.
        handler.onListen(mapOf("playerId" to "p"), sink)
        assertSame(sink, entry.eventSink)
        // onCancel needs no arguments to detach the sink from the session found earlier.
        handler.onCancel(null)
        assertNull(entry.eventSink)
    }

    @Test
    fun fragmentCallbacksAreHandedToTheParentManager() {
        val parent = androidx.fragment.app.FragmentManager()
        val child = androidx.fragment.app.FragmentManager().apply { q = androidx.fragment.app.Fragment().apply { parentFragmentManager = parent } }
        val fragment = androidx.fragment.app.Fragment()
        // With the parent's callback list still empty, this first dispatch must finish without
        // error.
        child.m.dispatchOnFragmentStarted(fragment, false)
        // A callback entry in the parent's list shows the hand-on: the shrunk loop rejects any entry.
        @Suppress("UNCHECKED_CAST")
        (parent.m.second as MutableList<Any>).add("callback")
        // The child has no callbacks of its own, so the ClassCastException can only come from the
        // entry added to the parent's list.
        assertTrue(runCatching { child.m.dispatchOnFragmentStarted(fragment, false) }.exceptionOrNull() is ClassCastException)
    }
}
