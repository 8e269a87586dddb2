/*
 * Packs many unrelated roles into one class: an integer tag in action records which constructor
 * built the instance, and the two untyped slots first and second hold that role's state. Each
 * constructor delegates to the three-argument constructor, and each method casts first and second
 * back to the types its role expects, so a method called on an instance built for another role
 * fails with ClassCastException. The roles include WebVTT subtitle parsing, MPEG-TS program
 * association reading, image load option building, layout-node bookkeeping, fragment lifecycle
 * forwarding, a Flutter event stream bound to an ExoPlayerManager, a billing call, JSON constraint
 * building and child-view bounds searches. The companion object holds helpers that use no instance
 * state.
 */
package app.dispatch

import app.player.ExoPlayerManager

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.e1_2

import app.billing.BillingCall
import app.billing.BillingCallback
import app.billing.BillingParams
import app.billing.BillingService
import app.billing.BillingServiceClient
import app.bitmap.BitmapConfigs
import app.cache.CacheLoader
import app.cache.Mapper
import io.flutter.plugin.common.EventChannel.EventSink as ChannelEventSink
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.EventChannel.StreamHandler
import app.collect.ItemSource
import app.collect.ItemSources
import app.collection.MutableVector
import app.constraints.Anchor
import app.constraints.ConstraintContainer
import app.constraints.DimensionBounds
import app.extractor.ExtractorOutput
import app.coroutine.ImageLoader
import app.imaging.HardwareBitmapService
import app.imaging.HardwareBitmaps
import app.imaging.LimitedHardwareBitmapService
import app.imaging.Requests
import app.imaging.SystemCallbacks
import app.imaging.TransformationConfigs
import app.inject.ContextModule
import app.inject.Provider
import app.input.InputSession
import app.inputcompat.ImeApi33
import app.insets.Insets
import app.layout.LayoutPolicy
import app.media.ColorParser
import app.media.ConstantHardwareService
import app.media.Consumer
import app.media.MediaChecks
import app.media.MediaUtil
import app.media.ParsableBitArray
import app.media.ParsableByteArray
import app.media.PmtReader
import app.media.TimestampAdjuster
import app.modifier.ModifierNode
import app.node.DelegatingNode
import app.node.DepthMapInitializer
import app.node.LayoutNode
import app.node.LayoutState
import app.node.NodeComparator
import app.node.NodeUtils
import app.node.PositionAwareNode
import app.node.SortedNodeSet
import parcels.ParcelHelper
import app.parser.ArrayElement
import app.parser.ContainerElement
import app.parser.Element
import app.parser.NumberElement
import app.parser.ObjectElement
import app.parser.StringElement
import app.parsing.ParserException
import app.pending.PendingState
import app.pipeline.Stage
import app.pipeline.StageConfig
import app.pipeline.StageOutput
import app.recycler.BoundFlags
import app.recycler.BoundsCallback
import app.request.CachePolicy
import app.request.ErrorResult
import app.request.ImageRequest
import app.request.NullRequestDataException
import app.request.Options
import app.runtime.SnapshotMutableState
import app.runtime.SnapshotStates
import app.runtime.StatePolicies
import app.saveable.Saver
import app.saveable.SaverScope
import app.scanner.ScanCallback
import app.service.ContextService
import app.size.Scale
import app.size.Size
import app.size.Undefined
import app.subtitle.OutputOptions
import app.subtitle.SubtitleParser
import app.subtitles.SubtitleOutputs
import com.google.android.gms.tasks.TaskCompletionSource
import app.tasks.RemoteCall
import app.ts.SectionPayloadReader
import app.ts.SectionReader
import app.ts.TrackIdGenerator
import app.ts.TsExtractor
import app.unit.Dp
import app.util.Errors
import app.webvtt.CssParser
import app.webvtt.CssStyle
import app.webvtt.CueInfo
import app.webvtt.CueParser
import app.webvtt.ParserUtil

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import kotlin.reflect.KProperty

/**
 * Multi-purpose holder: [action] selects the role an instance plays, [first] and [second] hold that role's state.
 */
class TaggedDispatcher : StreamHandler, RemoteCall, Saver, SubtitleParser, SectionPayloadReader, Provider, Mapper {

    /**
     * Fixed at construction; toString switches on it for 3, 11 and 20, and the no-argument-role
     * constructor switches on it to pick which containers to allocate.
     */
    @JvmField
    val action: Int

    /**
     * Main slot of the current role; onListen, onCancel and onPropertyChanged overwrite it after
     * construction, while every other method only reads it.
     */
    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    constructor(value: ExoPlayerManager) : this(null, 1, value)

    /**
     * Constraint-property role (action 20): first holds the current DimensionBounds and second the
     * container that onPropertyChanged writes into.
     */
    constructor(store: ConstraintContainer, state: DimensionBounds) : this(state, 20, store)

    /**
     * Anchor role (action 21): first is the ObjectElement that addAnchorConstraint writes into and
     * second becomes this side's anchor name, for example index 1 gives "right" and index -2 gives
     * "start".
     */
    constructor(index: Int, policy: ObjectElement) : this(policy, 21, null) {
        second = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                // An unknown index is logged and mapped to "start", so second is always a String,
                // which addAnchorConstraint needs for its cast.
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
    }

    /**
     * Keeps only the context in first (action 22); second stays null.
     */
    constructor(context: Context) : this(context, 22, null)

    /**
     * Input-method role (action 23): first is the manager and second the view.
     */
    constructor(view: View, manager: InputMethodManager, contentView: InputSession) : this(manager, 23, view) {
        // ImeApi33.prepare runs only on API 33 (TIRAMISU) and above; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ImeApi33.prepare(view)
        }
        // Registers this instance on the session before the constructor returns, so the session
        // can reach it from then on.
        contentView.dispatcher = this
    }

    /**
     * Stage role (action 0): first is the reader and second the output; factory is not stored.
     */
    constructor(reader: Stage, contentView: StageOutput, factory: StageConfig) : this(reader, 0, contentView)

    /**
     * Cache role (action 18): second is a nested action-16 instance, so it carries its own
     * ReentrantLock and LinkedHashMap.
     */
    constructor(key: CacheLoader) : this(key, 18, TaggedDispatcher(16))

    /**
     * Builds the roles that need nothing but fresh containers; each branch fills first and second
     * for one tag.
     */
    constructor(action: Int) : this(null, action, null) {
        when (action) {
            9 -> {
                // Action 9: the mutable map that ref() later copies into an unmodifiable snapshot
                // kept in second.
                first = HashMap<Any, Any>()
            }
            11 -> {
                // Action 11: LazyThreadSafetyMode.NONE does no locking, so the depth map must be
                // created from one thread; second is the SortedNodeSet that addNode, removeNode
                // and toString use.
                first = lazy(LazyThreadSafetyMode.NONE, DepthMapInitializer.INSTANCE)
                second = SortedNodeSet(NodeComparator(1))
            }
            13 -> {
                // Action 13: a node vector that starts with room for 16 entries.
                first = MutableVector(arrayOfNulls<LayoutNode>(16))
            }
            15 -> {
                // Action 15: a vector of references with room for 16, plus the queue they can be
                // registered with.
                first = MutableVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            16 -> {
                // Action 16: a lock in first with an insertion-ordered map in second.
                first = ReentrantLock()
                second = LinkedHashMap<Any, Any>()
            }
            24 -> {
                // Action 24: the DataOutputStream writes into this 512-byte-initial buffer, so
                // bytes written through second are read back through first.
                val buffer = ByteArrayOutputStream(512)
                first = buffer
                second = DataOutputStream(buffer)
            }
            27 -> {
                // Action 27: two independent sparse arrays; clearCounts empties only the one in
                // first.
                first = SparseIntArray()
                second = SparseIntArray()
            }
            else -> {
                // Any tag not listed above gets the byte buffer and CssParser that parse() reads
                // from first and second.
                first = ParsableByteArray()
                second = CssParser()
            }
        }
    }

    /**
     * Item-source role (action 6): first is whatever ItemSources.copyOf returns for input, second
     * is the registry array.
     */
    constructor(input: ItemSource, registry: IntArray) : this(ItemSources.copyOf(input), 6, registry) {
    }

    /**
     * Image-options role (action 29): first is SystemCallbacks, second the hardware bitmap service
     * that buildLoadRequest consults; imageLoader is not stored.
     */
    constructor(imageLoader: ImageLoader, systemCallbacks: SystemCallbacks) : this(systemCallbacks, 29, null) {
        val sdkInt = Build.VERSION.SDK_INT
        // Service choice: API 26 or 27 on an unblocked device gets LimitedHardwareBitmapService,
        // API 28+ unblocked gets ConstantHardwareService(true, false), and a blocked device or API
        // below 26 falls through to ConstantHardwareService(false, false); for example API 30
        // unblocked gives the (true, false) service.
        if (sdkInt >= 26) {
            if (!HardwareBitmaps.IS_DEVICE_BLOCKED) {
                // API 26 and 27 get the restricted hardware bitmap service
                second = if (sdkInt != 26 && sdkInt != 27) ConstantHardwareService(true, false) else LimitedHardwareBitmapService()
                // Returning here keeps the fallback assignment below from replacing the chosen
                // service.
                return
            }
        } else {
            val blocked = HardwareBitmaps.IS_DEVICE_BLOCKED
        }
        // Fallback for API below 26 and for blocked devices.
        second = ConstantHardwareService(false, false)
    }

    /**
     * Program-association role (action 10): first is a 4-byte bit array reused for every program
     * entry in consume, second is the extractor whose reader table is updated.
     */
    constructor(extractor: TsExtractor) : this(ParsableBitArray(4, ByteArray(4)), 10, extractor) {
    }

    /**
     * Layout-policy role (action 12): second is snapshot state holding the policy under the
     * default policy, read back through stateValue.
     */
    constructor(owner: LayoutNode, initializer: LayoutPolicy) : this(owner, 12, SnapshotStates.mutableStateOf(initializer, StatePolicies.DEFAULT))

    /**
     * Bounds role (action 28): flags start at 0, and findViewInRange and isViewInBounds overwrite
     * every BoundFlags field before each check.
     */
    constructor(callback: BoundsCallback) : this(callback, 28, null) {
        second = BoundFlags().also { layoutState ->
            layoutState.flags = 0
        }
    }

    /**
     * Fragment-lifecycle role (action 2): first is the manager and second a copy-on-write list, so
     * iterating it is not disturbed by concurrent additions or removals.
     */
    constructor(fragmentManager: FragmentManager) : this(fragmentManager, 2, CopyOnWriteArrayList<Any>()) {
    }

    /**
     * Stores the string in first under action 14; second stays null.
     */
    constructor(regex: String) : this(regex, 14, null) {
    }

    /**
     * Every other constructor ends here; action cannot change afterwards while first and second
     * stay writable.
     */
    constructor(inputValue: Any?, defaultAction: Int, initializer: Any?) {
        first = inputValue
        action = defaultAction
        second = initializer
    }

    companion object {

        /**
         * Notifies position-aware nodes of [g0_] and then recurses into its children.
         */
        @JvmStatic
        fun updateNodeTree(g0_: LayoutNode) {
            // Visits g0_ and then all its descendants depth-first, recursing once per level, so
            // the call depth grows with the tree depth.
            val layoutDelegate = g0_.layoutDelegate
            var index = 0
            // The node's own modifiers are visited only when it is idle, has no pending measure or
            // layout, is not deactivated and is placed; otherwise that step is skipped but the
            // flag is still cleared and the children are still visited.
            if (layoutDelegate.layoutState == LayoutState.Idle && !layoutDelegate.measurePending && !layoutDelegate.layoutPending && !g0_.isDeactivated && g0_.isPlaced()) {
                val nodes = g0_.nodes
                // The head's aggregate kind set summarises the whole chain, so when bit 0x100 is
                // absent the chain walk is skipped entirely.
                if ((nodes.head.aggregateChildKindSet and 0x100) != 0) {
                    var headNode: ModifierNode? = nodes.head
                    // Walks the modifier chain through child links, handling only nodes whose own
                    // kind set has bit 0x100.
                    while (headNode != null) {
                        if ((headNode.kindSet and 0x100) != 0) {
                            var current: ModifierNode? = headNode
                            var stack: MutableVector<ModifierNode>? = null
                            // Depth-first walk over a node and its delegates; the stack is
                            // allocated only once a node has two or more matching delegates.
                            while (current != null) {
                                // Matching nodes get onPositioned with the coordinator looked up
                                // for kind 256, the same value as the 0x100 mask.
                                if (current is PositionAwareNode) {
                                    current.onPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            // The first matching delegate replaces current; from
                                            // the second on, current and each later match go onto
                                            // the stack. Example: delegates A (match), B (no
                                            // match), C (match) make A current, then push A and C
                                            // and leave current null.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single matching delegate is visited directly instead of being stacked
                                    if (count == 1) {
                                        // Restarts the loop with the single delegate as current,
                                        // without popping the stack.
                                        continue
                                    }
                                }
                                // Takes the next node from the stack for the following pass.
                                current = NodeUtils.pop(stack)
                            }
                        }
                        // Stops once no node further down the chain carries bit 0x100.
                        if ((headNode.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        headNode = headNode.child
                    }
                }
            }
            // Cleared for every visited node, whether or not its modifiers were notified.
            g0_.needsOnPositionedDispatch = false
            val children = g0_.childrenVector()
            val size = children.size
            if (size > 0) {
                val content = children.content
                do {
                    // Children are taken from the vector's backing array, bounded by size rather
                    // than the array length.
                    updateNodeTree(content[index] as LayoutNode)
                } while (++index < size)
            }
        }

        @JvmStatic
        fun failedResult(i_: ImageRequest, e: Throwable): ErrorResult {
            val drawable = if (e is NullRequestDataException) {
                val defaults = i_.defaults
                val defaultOptions = Requests.DEFAULT_OPTIONS
                (defaults ?: defaultOptions).fallback ?: (defaults ?: defaultOptions).error
            } else {
                val defaults = i_.defaults
                val defaultOptions = Requests.DEFAULT_OPTIONS
                (defaults ?: defaultOptions).error
            }
            return ErrorResult(drawable, i_, e)
        }

        @JvmStatic
        fun countRows(itemCount: Int, count: Int): Int {
            var span = 0
            var rows = 0
            for (i in 0 until itemCount) {
                if (++span == count) {
                    rows++
                    span = 0
                } else if (span > count) {
                    rows++
                    span = 1
                }
            }
            // Adds a row only when span has reached count when the loop ends.
            return if (span + 1 > count) rows + 1 else rows
        }

    }

    /**
     * Appends a link to [anchor] (target id, anchor name, [location] and [side]) under this side's name.
     */
    fun addAnchorConstraint(anchor: Anchor, location: Float = 0f, side: Float = 0f) {

        // Same index-to-name mapping as the anchor constructor, with the same logged "start"
        // fallback for unknown indices.
        val position = when (anchor.index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }

        // Builds the array [target id as a string, anchor name, location, side]; the defaults put
        // 0 in both number slots.
        val lhsBuffer: ContainerElement = ArrayElement(CharArray(0)).also { args ->
            args.add(StringElement.from(anchor.id.toString()))
            args.add(StringElement.from(position))
            args.add(NumberElement(location))
            args.add(NumberElement(side))
        }

        (first as ObjectElement).put(second as String, lhsBuffer)
    }

    /**
     * Needs first to be a PendingState and second a ScanCallback; the pending state is reset and
     * its callback reference dropped before onResult runs, so the scan callback already sees the
     * cleared state.
     */
    fun clearAndNotify(sender: String?) {
        (first as PendingState).apply {
            isEmpty = false
            callback = null
        }
        (second as ScanCallback).onResult(sender)
    }

    /**
     * Derives load Options from the request, the target size and device state; needs the action-29
     * constructor so first is SystemCallbacks and second a HardwareBitmapService.
     */
    fun buildLoadRequest(i_: ImageRequest, g_: Size): Options {
        // Config choice: transformations with a config outside VALID_CONFIGS force ARGB_8888; a
        // non-hardware config is kept; a hardware config is kept only when the request allows
        // hardware and the service allows it for this size, otherwise ARGB_8888.
        val config = if (i_.transformations.isNotEmpty() && !TransformationConfigs.VALID_CONFIGS.contains(i_.bitmapConfig)) {
            Bitmap.Config.ARGB_8888
        } else if (!BitmapConfigs.isHardware(i_.bitmapConfig) || (!BitmapConfigs.isHardware(i_.bitmapConfig) || i_.allowHardware) && (second as HardwareBitmapService).allowHardware(g_)) {
            i_.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }
        // Read on every call, so each request sees the current connectivity.
        val isOnline = (first as SystemCallbacks).isOnline

        // Offline requests get a disabled network cache policy; online ones keep the request's own
        // policy.
        val networkCachePolicy = if (isOnline) i_.networkCachePolicy else CachePolicy.DISABLED
        val width = g_.width
        val undefined = Undefined.INSTANCE
        // The request's scale is used only when both dimensions are defined; if width or height is
        // Undefined, FIT is used instead.
        val scaleType = if (width != undefined && g_.height != undefined) {
            i_.scale
        } else {
            Scale.FIT
        }

        // RGB_565 is allowed only when the request permits it, there are no transformations and
        // the chosen config is not ALPHA_8.
        val allowRgb565 = i_.allowRgb565 && i_.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return Options(i_.context, config, g_, scaleType, Requests.allowInexactSize(i_), allowRgb565, i_.premultipliedAlpha, i_.diskCacheKey, i_.headers, i_.parameters, i_.memoryCachePolicy, i_.diskCachePolicy, networkCachePolicy)
    }

    /**
     * Needs second to be a one-argument function; the mapping is whatever that function returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun map(data: Any?): Any? =
        (second as (Any?) -> Any?).invoke(data)

    /**
     * Builds a billing callback from the stored call and the completion source, then sends the
     * stored params to the service through a Parcel.
     */
    override fun accept(p0: Any?, p1: Any?) {
        val call = first as BillingCall
        val completion = p1 as TaskCompletionSource<*>
        val client: com.google.android.gms.common.internal.a_2 = p0 as BillingServiceClient
        val callback = BillingCallback(call, completion, 0)
        val service: com.google.android.gms.internal.play_billing.d_2 = client.i() as BillingService
        val params = second as BillingParams
        val parcel = Parcel.obtain()
        // Interface token, callback binder and params are written in that order, which is the
        // order the receiving side must read them in.
        parcel.writeInterfaceToken(service.g)
        val flags = ParcelHelper.MARKER
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(parcel, params)
        service.c(parcel, 1)
    }

    /**
     * Needs no setup; consume uses only the state set by the constructor.
     */
    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
    }

    /**
     * Reads one program association section: for each program it registers a PMT section reader
     * for that program's PID.
     */
    override fun consume(t_: ParsableByteArray) {
        val extractor = second as TsExtractor
        val readers = extractor.tsPayloadReaders
        val bits = first as ParsableBitArray
        // Table id must be 0 and the section syntax bit must be set; when the first byte is
        // non-zero the second is not read, so the section is ignored.
        if (t_.readUnsignedByte() == 0 && (t_.readUnsignedByte() and 0x80) != 0) {
            // With two header bytes already read, six more finish the eight-byte section header.
            t_.skipBytes(6)
            // Each entry takes 4 bytes, so 12 bytes left give 3 entries.
            val programCount = t_.bytesLeft() / 4
            for (i in 0 until programCount) {
                t_.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                // Each entry is a 16-bit program number, 3 reserved bits and a 13-bit PID.
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Program 0 carries no PMT, so its 13-bit PID is skipped.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader is left alone, so repeated sections do not
                    // add readers or raise remainingPmtCount.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReader(PmtReader(extractor, pid)))
                        extractor.remainingPmtCount++
                    }
                }
            }
            // Except in mode 2, the reader registered at PID 0 is dropped after one section has
            // been handled.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Needs first to be a two-argument function; the saved value is whatever it returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun save(data: SaverScope, arguments: Any?): Any? =
        (first as (SaverScope, Any?) -> Any?).invoke(data, arguments)

    /**
     * Parses WebVTT from bytes arrayItem up to arrayItem + size: the buffer's limit is set to the
     * end and its position to the start, so offset 10 and size 100 read bytes 10 to 109.
     */
    override fun parse(arrayFactory: ByteArray, arrayItem: Int, size: Int, source: OutputOptions, result: Consumer) {
        val input = first as ParsableByteArray
        input.reset(arrayItem + size, arrayFactory)
        input.setPosition(arrayItem)
        val definedStyles = ArrayList<CssStyle>()
        try {
            // A header ParserException is rethrown as IllegalArgumentException wrapping it.
            ParserUtil.validateHeader(input)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Skip the rest of the header block
        while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
        }
        val cues = ArrayList<CueInfo>()
        while (true) {
            // Peek at the next line to classify the block: 0 end of input, 1 note, 2 style, 3 cue
            var position = 0
            var event = -1
            while (event == -1) {
                position = input.position
                val line = input.readLine(StandardCharsets.UTF_8)
                event = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinds to the start of the peeked line so each block handler reads its own first
            // line again.
            input.setPosition(position)
            if (event == 0) {
                // At end of input all collected cues are emitted once and parsing stops.
                SubtitleOutputs.emit(e1_2(cues), source, result)
                return
            }
            if (event == 1) {
                // A note block is skipped up to the next blank line or end of input.
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (event == 2) {
                // Styles must come before the first cue, because cues are parsed against the
                // styles gathered so far.
                if (cues.isNotEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the STYLE line itself.
                input.readLine(StandardCharsets.UTF_8)
                val cssParser = second as CssParser
                val styleInput = cssParser.styleInput
                val builder = cssParser.stringBuilder
                // The shared builder is cleared before every style block.
                builder.setLength(0)
                val blockStart = input.position
                // Finds the end of the block; styleInput then shares the same byte array, bounded
                // from blockStart to the position after the block's blank line.
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
                }
                val blockData = input.data
                styleInput.reset(input.position, blockData)
                styleInput.setPosition(blockStart)
                val styles = ArrayList<CssStyle>()
                // Parses one ::cue rule per pass until a selector cannot be read.
                while (true) {
                    CssParser.skipWhitespaceAndComments(styleInput)
                    var selector: String?
                    if (styleInput.bytesLeft() >= 5 && "::cue" == styleInput.readString(5, StandardCharsets.UTF_8)) {
                        val selectorStart = styleInput.position
                        val token = CssParser.parseNextToken(styleInput, builder)
                        if (token != null) {
                            if ("{" == token) {
                                // Rewinds so the "{" is read again by the check after the
                                // selector.
                                styleInput.setPosition(selectorStart)
                                selector = ""
                            } else {
                                if ("(" == token) {
                                    // Scan up to and including the closing parenthesis
                                    var end = styleInput.position
                                    val limit = styleInput.limit
                                    var found = 0
                                    while (end < limit && found == 0) {
                                        val bytes = styleInput.data
                                        val next = end + 1
                                        found = if (bytes[end].toInt().toChar() == ')') 1 else 0
                                        end = next
                                    }
                                    // The scan stops one past ')', and stepping back makes the
                                    // read end just before it, leaving ')' for the next check;
                                    // "::cue(#id)" gives the selector "#id".
                                    end--
                                    selector = styleInput.readString(end - styleInput.position, StandardCharsets.UTF_8).trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                if (")" != CssParser.parseNextToken(styleInput, builder)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    // A missing selector or opening brace ends style parsing for the whole block,
                    // dropping any rules after it.
                    if (selector == null || "{" != CssParser.parseNextToken(styleInput, builder)) {
                        break
                    }
                    // Every field starts unset (-1, false, empty or null) so only declared
                    // properties take effect.
                    val style = CssStyle()
                    style.targetId = ""
                    style.targetTag = ""
                    style.targetClasses = Collections.emptySet()
                    style.targetVoice = ""
                    style.fontFamily = null
                    style.hasFontColor = false
                    style.hasBackgroundColor = false
                    style.lineThrough = -1
                    style.underline = -1
                    style.bold = -1
                    style.italic = -1
                    style.fontSizeUnit = -1
                    style.rubyPosition = -1
                    style.combineUpright = false
                    if ("" != selector) {
                        // A bracketed voice part is matched with VOICE_PATTERN and then cut off
                        // the selector whether or not it matched.
                        val voiceStart = selector.indexOf('[')
                        if (voiceStart != -1) {
                            val matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart))
                            if (matcher.matches()) {
                                val voice = matcher.group(1)!!
                                style.targetVoice = voice
                            }
                            selector = selector.substring(0, voiceStart)
                        }
                        val sdkInt = MediaUtil.SDK_INT
                        // Splits tag, id and classes: "span#id.a.b" gives tag "span", id "id" and
                        // classes {a, b}.
                        val parts = selector.split(".").toTypedArray()
                        val tagAndId = parts[0]
                        var idStart = tagAndId.indexOf('#')
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart)
                            idStart++
                            style.targetId = tagAndId.substring(idStart)
                        } else {
                            style.targetTag = tagAndId
                        }
                        if (parts.size > 1) {
                            val length = parts.size
                            MediaChecks.checkArgument(length <= parts.size)
                            val classes = Arrays.copyOfRange(parts, 1, length)
                            style.targetClasses = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var blockEnded = 0
                    var token: String? = null
                    // Reads declarations until a closing brace or end of input.
                    while (blockEnded == 0) {
                        val tokenStart = styleInput.position
                        token = CssParser.parseNextToken(styleInput, builder)
                        // A null token (end of input) or "}" ends the block.
                        blockEnded = if (token != null && "}" != token) 0 else 1
                        if (blockEnded == 0) {
                            // Rewinds so the property name is read from the token's start.
                            styleInput.setPosition(tokenStart)
                            CssParser.skipWhitespaceAndComments(styleInput)
                            val property = CssParser.parseIdentifier(styleInput, builder)
                            // A declaration needs a non-empty property name followed by ':',
                            // otherwise it is passed over.
                            if ("" != property && ":" == CssParser.parseNextToken(styleInput, builder)) {
                                CssParser.skipWhitespaceAndComments(styleInput)
                                val valueBuilder = StringBuilder()
                                var valueEnded = 0
                                while (true) {
                                    val value: String?
                                    if (valueEnded == 0) {
                                        val valueTokenStart = styleInput.position
                                        // Value tokens are concatenated until ';' or '}', which is
                                        // pushed back; reaching end of input leaves the value null
                                        // so nothing is applied.
                                        val valueToken = CssParser.parseNextToken(styleInput, builder)
                                        if (valueToken != null) {
                                            if ("}" != valueToken && ";" != valueToken) {
                                                valueBuilder.append(valueToken)
                                                continue
                                            }
                                            styleInput.setPosition(valueTokenStart)
                                            valueEnded = 1
                                            continue
                                        }
                                        value = null
                                    } else {
                                        value = valueBuilder.toString()
                                    }
                                    if (value != null && "" != value) {
                                        val endStart = styleInput.position
                                        val endToken = CssParser.parseNextToken(styleInput, builder)
                                        // A ';' after the value is consumed, while '}' is pushed
                                        // back so the block loop sees it and closes the rule.
                                        if (";" != endToken) {
                                            if ("}" != endToken) {
                                                break
                                            }
                                            styleInput.setPosition(endStart)
                                        }
                                        if ("color" == property) {
                                            // The parsed color is stored and hasFontColor marks it
                                            // as set.
                                            style.fontColor = ColorParser.parseCssColor(value, true)
                                            style.hasFontColor = true
                                            break
                                        }
                                        if ("background-color" == property) {
                                            // Same as color, but for the background and its flag.
                                            style.backgroundColor = ColorParser.parseCssColor(value, true)
                                            style.hasBackgroundColor = true
                                            break
                                        }
                                        if ("ruby-position" == property) {
                                            // "over" gives 1 and "under" gives 2; any other value
                                            // leaves -1.
                                            if ("over" == value) {
                                                style.rubyPosition = 1
                                                break
                                            }
                                            if ("under" == value) {
                                                style.rubyPosition = 2
                                            }
                                            break
                                        }
                                        if ("text-combine-upright" == property) {
                                            // True for "all" or any value starting with "digits".
                                            style.combineUpright = "all" == value || value.startsWith("digits")
                                            break
                                        }
                                        if ("text-decoration" == property) {
                                            // Only "underline" is recognised; other decorations
                                            // leave the field at -1.
                                            if ("underline" == value) {
                                                style.underline = 1
                                            }
                                            break
                                        }
                                        if ("font-family" == property) {
                                            // The family name is stored in lowercase.
                                            style.fontFamily = MediaUtil.toLowerInvariant(value)
                                            break
                                        }
                                        if ("font-weight" == property) {
                                            // Only "bold" sets the flag; other weights leave it at
                                            // -1.
                                            if ("bold" == value) {
                                                style.bold = 1
                                            }
                                            break
                                        }
                                        if ("font-style" == property) {
                                            // Only "italic" sets the flag; other styles leave it
                                            // at -1.
                                            if ("italic" == value) {
                                                style.italic = 1
                                            }
                                            break
                                        }
                                        if ("font-size" == property) {
                                            // The value is lowercased before matching; a value
                                            // that does not match is logged and ignored.
                                            val matcher = CssParser.FONT_SIZE_PATTERN.matcher(MediaUtil.toLowerInvariant(value))
                                            if (!matcher.matches()) {
                                                MediaChecks.logWarning("WebvttCssParser", "Invalid font-size: '" + value + "'.")
                                                break
                                            }
                                            val unit = matcher.group(2)!!
                                            // Units map as px to 1, em to 2 and % to 3; any other
                                            // unit captured by the pattern throws
                                            // IllegalStateException.
                                            when (unit) {
                                                "%" -> style.fontSizeUnit = 3
                                                "em" -> style.fontSizeUnit = 2
                                                "px" -> style.fontSizeUnit = 1
                                                else -> throw IllegalStateException()
                                            }
                                            val fontSize = matcher.group(1)!!
                                            // The number group is stored as a float, so a match of
                                            // 1.5 with em gives size 1.5 and unit 2.
                                            style.fontSize = fontSize.toFloat()
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                    // A rule is kept only when it was closed by "}", so a rule cut off by end of
                    // input is dropped.
                    if ("}" == token) {
                        styles.add(style)
                    }
                }
                // Styles collect across all style blocks and are passed to every later cue.
                definedStyles.addAll(styles)
                continue
            }
            if (event == 3) {
                val headerPattern = CueParser.CUE_HEADER_PATTERN
                val charset = StandardCharsets.UTF_8
                // A cue block starts either with its timing line or with an identifier line
                // followed by the timing line.
                val firstLine = input.readLine(charset)
                var cue: CueInfo?
                if (firstLine == null) {
                    cue = null
                } else {
                    val pattern = CueParser.CUE_HEADER_PATTERN
                    val matcher = pattern.matcher(firstLine)
                    if (matcher.matches()) {
                        // Styles gathered so far are applied to the cue as it is parsed.
                        cue = CueParser.parseCue(null, matcher, input, definedStyles)
                    } else {
                        // The first line may be a cue identifier followed by the timing line
                        cue = null
                        val secondLine = input.readLine(charset)
                        if (secondLine != null) {
                            val secondMatcher = pattern.matcher(secondLine)
                            if (secondMatcher.matches()) {
                                // The trimmed first line becomes the cue identifier; if neither
                                // line matches, both lines are consumed and no cue is added.
                                cue = CueParser.parseCue(firstLine.trim { it <= ' ' }, secondMatcher, input, definedStyles)
                            }
                        }
                    }
                }
                if (cue != null) {
                    // Only successfully parsed cues are kept.
                    cues.add(cue)
                }
            }
        }
    }

    override fun get(): Any {
        // Builds a new ContextService on every call from the module's context and a fresh value
        // from the nested provider, cast to e1_2.
        val context = (first as ContextModule).context as Context
        val instance = (second as Provider).get()
        return ContextService(context, instance as e1_2)
    }

    /**
     * Clears the sink registered under the stored player id, if any, and then forgets the id so a
     * second cancel does nothing.
     */
    override fun onCancel(arguments: Any?) {
        (first as String?)?.let { action ->
            (second as ExoPlayerManager).setEventSink(action, null)
        }
        first = null
    }

    /**
     * Expects arguments to be a map with a String "playerId"; any other shape stores null and
     * registers no sink.
     */
    override fun onListen(arguments: Any?, events: EventSink?) {
        val identity = arguments as? Map<*, *>
        val privateId = identity?.get("playerId") as? String
        first = privateId
        if (privateId != null) {
            (second as ExoPlayerManager).setEventSink(privateId, events as ChannelEventSink?)
        }
    }

    override fun toString(): String =
        when (action) {
            3 -> "Bounds{lower=" + (first as Insets?) + " upper=" + (second as Insets?) + "}"
            11 -> (second as SortedNodeSet).toString()
            20 -> "ObservableProperty(value=" + first + ")"
            else -> super.toString()
        }

    /**
     * Needs the action-11 constructor; only attached nodes may be added, an unattached one is
     * reported through Errors.throwIllegalState.
     */
    fun addNode(g0_: LayoutNode) {
        if (!g0_.isAttached()) {
            Errors.throwIllegalState("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }

        (second as SortedNodeSet).add(g0_)
    }

    /**
     * When q is non-null, the attach event is first passed to that fragment's parent manager
     * through m, always with true in place of isViewCreated; then the listener list in second is
     * checked.
     */
    fun dispatchOnFragmentAttached(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentAttached(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same forwarding as the attach event, for creation: the parent manager is told through m with
     * true, then the list in second is checked.
     */
    fun dispatchOnFragmentCreated(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentCreated(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the activity-created event to the parent manager the same way, with true, before
     * checking the list in second.
     */
    fun dispatchOnFragmentActivityCreated(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentActivityCreated(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the started event to the parent manager's m with true, then checks the listener
     * list.
     */
    fun dispatchOnFragmentStarted(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentStarted(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the resumed event to the parent manager's m with true, then checks the listener
     * list.
     */
    fun dispatchOnFragmentResumed(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentResumed(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the paused event to the parent manager's m with true, then checks the listener
     * list.
     */
    fun dispatchOnFragmentPaused(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentPaused(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the save event with the same outState bundle, which may be null, to the parent
     * manager's m with true, then checks the listener list.
     */
    fun dispatchOnFragmentSaveInstanceState(f: Fragment, outState: Bundle?, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentSaveInstanceState(f, outState, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the stopped event to the parent manager's m with true, then checks the listener
     * list.
     */
    fun dispatchOnFragmentStopped(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentStopped(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the destroyed event to the parent manager's m with true, then checks the listener
     * list.
     */
    fun dispatchOnFragmentDestroyed(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentDestroyed(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the view-created event with the same view to the parent manager's m with true, then
     * checks the listener list.
     */
    fun dispatchOnFragmentViewCreated(f: Fragment, view: View, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentViewCreated(f, view, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Forwards the view-destroyed event to the parent manager's m with true, then checks the
     * listener list.
     */
    fun dispatchOnFragmentViewDestroyed(f: Fragment, isViewCreated: Boolean) {
        val parent = (first as FragmentManager).q
        if (parent != null) {
            val parentFragmentManager = parent.parentFragmentManager
            parentFragmentManager.m.dispatchOnFragmentViewDestroyed(f, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (isViewCreated) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Needs the action-11 constructor; returns the sorted set's own remove result, and an
     * unattached node is reported through Errors.throwIllegalState.
     */
    fun removeNode(g0_: LayoutNode): Boolean {
        if (!g0_.isAttached()) {
            Errors.throwIllegalState("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }

        return (second as SortedNodeSet).remove(g0_)
    }

    /**
     * Stores the new bounds in first and writes them into the container under the property's name.
     */
    fun onPropertyChanged(property: KProperty<*>, value: Any?) {
        first = value
        val bounds = value as DimensionBounds
        val container = (second as ConstraintContainer).containerObject
        val name = property.name
        val valueSpec = bounds.value
        val maxSpec = bounds.max
        val minSpec = bounds.min
        val minDp = minSpec.Y as Dp?
        val minText = minSpec.Z as String?
        val element: Element
        // When min and max both have null Y and Z, only the bare value element is written;
        // otherwise an object holds "min" and "max" (each only when set) plus "value".
        if (minDp == null && minText == null && (maxSpec.Y as Dp?) == null && (maxSpec.Z as String?) == null) {
            element = valueSpec.z()
        } else {
            val bounded: ContainerElement = ObjectElement(CharArray(0))
            if ((minSpec.Y as Dp?) != null || minText != null) {
                bounded.put("min", minSpec.z())
            }
            if ((maxSpec.Y as Dp?) != null || (maxSpec.Z as String?) != null) {
                bounded.put("max", maxSpec.z())
            }
            bounded.put("value", valueSpec.z())
            element = bounded
        }
        container.put(name, element)
    }

    /**
     * Scans children from start toward end, excluding end: start 0 and end 3 visit 0, 1 and 2,
     * start 3 and end 0 visit 3, 2 and 1, and equal bounds visit nothing and return null.
     */
    fun findViewInRange(start: Int, end: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val convention = second as BoundFlags
        val contractParts = first as BoundsCallback
        val parentStart = contractParts.getParentStart()
        val parentEnd = contractParts.getParentEnd()
        val next = if (end > start) {
            1
        } else {
            -1
        }
        var foundMatch: View? = null
        var i = start
        while (i != end) {
            val otherView = contractParts.getChildAt(i)
            val left = contractParts.getChildStart(otherView)
            val right = contractParts.getChildEnd(otherView)
            // The parent range stays the same across the scan; only the child range changes per
            // view.
            convention.parentStart = parentStart
            convention.parentEnd = parentEnd
            convention.childStart = left
            convention.childEnd = right

            // A view matching the preferred flags wins at once; the last one matching the acceptable flags is the fallback
            if (preferredFlags != 0) {
                // A flags value of 0 skips that check, so 0 for both returns null.
                convention.flags = preferredFlags
                if (convention.boundsMatch()) {
                    return otherView
                }
            }
            if (acceptableFlags != 0) {
                convention.flags = acceptableFlags
                if (convention.boundsMatch()) {
                    // Later acceptable matches replace earlier ones, so the last one in scan order
                    // is returned when no preferred match is found.
                    foundMatch = otherView
                }
            }
            i += next
        }
        return foundMatch
    }

    /**
     * Needs the action-12 constructor; each read goes through the snapshot state, so it sees the
     * latest policy written there.
     */
    val stateValue: LayoutPolicy
        get() = (second as SnapshotMutableState).value as LayoutPolicy

    /**
     * Copies the action-9 map in first into an unmodifiable map on the first call and returns that
     * same snapshot afterwards, so later changes to first are not seen; synchronization keeps
     * concurrent first calls from building two snapshots.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun ref(): Map<Any?, Any?> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<Any?, Any?>
    }

    /**
     * Only the action-27 array in first is cleared; the one in second keeps its entries.
     */
    fun clearCounts() {
        (first as SparseIntArray).clear()
    }

    /**
     * Checks one view against the parent range using the fixed flag mask 24579, overwriting every
     * BoundFlags field first so no earlier search leaks into the result.
     */
    fun isViewInBounds(view: View?): Boolean {
        val convention = second as BoundFlags
        val contractParts = first as BoundsCallback
        val start = contractParts.getParentStart()
        val end = contractParts.getParentEnd()
        val left = contractParts.getChildStart(view)
        val right = contractParts.getChildEnd(view)
        convention.parentStart = start
        convention.parentEnd = end
        convention.childStart = left
        convention.childEnd = right
        convention.flags = 24579
        return convention.boundsMatch()
    }
}
