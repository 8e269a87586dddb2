/*
 * Holds two untyped slots, primary and secondary, whose contents depend on the role picked at
 * construction. The roles include keystore key wrapping, Flutter platform-view routing, camera
 * use-case attach state and stream-spec resolution, MPEG timestamp search and caption tracks,
 * view-holder records and span arrays, and bitmap caching. Each constructor sets kind and fills
 * the slots, and most methods cast the slots to the types their role needs, so calling a method
 * from another role fails with a cast or null error. Some roles change slots later: setKeySize
 * fills primary before build, ensureCapacity replaces the span array, getBackendFactory caches its
 * map in secondary, and onListen and onCancel swap the event sink.
 */
package app.camera.holder

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.media3.common.C

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.it_nomads.fluttersecurestorage.ciphers.a_2

import app.dispatch.TaggedDispatcher

import app.constraints.Anchor
import analytics.PlaybackEventInfo
import animation.ItemInfo
import bitmaps.BitmapUtils
import app.media.MediaUtil
import app.media.ParsableByteArray
import app.media.MediaChecks
import app.media.TimestampAdjuster
import bytesutil.ImmutableBytes
import cameraimpl.AttachEntry
import cameraimpl.AttachedSurface
import cameraimpl.CameraDetails
import cameraimpl.CameraSetup
import cameraimpl.ConfigFactory
import cameraimpl.ConfigSource
import cameraimpl.ReadableOptions
import cameraimpl.SessionSetup
import cameraimpl.SessionSetupBuilder
import cameraimpl.StreamSpecInfo
import cameraimpl.SurfaceSpec
import cameraimpl.UseCaseOptions
import shared.Logger
import camerautil.Require
import capture.CaptureTypes
import io.flutter.plugin.common.EventChannel.EventSink as ChannelEventReceiver
import io.flutter.plugin.common.EventChannel.EventSink as EventReceiver
import io.flutter.plugin.common.EventChannel as EventStream
import io.flutter.plugin.common.BinaryMessenger as MessageBus
import io.flutter.plugin.common.EventChannel.StreamHandler as StreamListener
import collection.IdSparseArray
import collection.KeyedMap
import collection.SparseMarkers
import combination.CameraCapability
import combination.CombinationRegistry
import combination.SupportedCombinations
import constraintjson.JsonArray
import constraintjson.JsonContainer
import constraintjson.JsonNumber
import constraintjson.JsonObject
import constraintjson.JsonString
import androidx.media3.exoplayer.DecoderCounters
import datasource.ContextSource
import datasource.HttpSourceFactory
import datasource.Source
import datasource.SourceFactory
import discovery.ServiceClassHolder
import events.StatsTask
import executors.CallbackExecutor
import extract.CaptionUtil
import extract.InputSource
import extract.OutputSink
import extract.SampleOutput
import extract.SearchResult
import extract.TimestampSearch
import filtering.FilteringContentParser
import fontload.FailureTask
import fontload.FontResult
import font.FontCallback
import geometry.Rects
import grouping.ItemFilter
import grouping.ItemList
import keydata.KeyRecord
import app.node.SortedNodeSet
import app.node.LayoutNode
import linked.LinkedEntries
import app.player.MultiTaskRunnable
import manifest.ContentParser
import media.Flags
import media.MimeNames
import media.TrackFormat
import media.TrackFormatBuilder
import memory.CacheKey
import memory.CachedValue
import memory.SizedEntry
import memory.StrongCache
import memory.StrongLruCache
import packets.StartCodes
import params.KeyParameters
import params.KeyVariant
import parcels.ParcelHelper
import playlist.MainPlaylist
import playlist.ParserFactory
import playlist.SegmentPlaylist
import playservice.RequestData
import playservice.RequestSession
import playservice.ResponseBinder
import playservice.ServiceClient
import playservice.ServiceProxy
import quirks.DeviceQuirks
import recycler.BoundedCache
import recycler.HolderRecord
import recycler.SpanItem
import recycler.ViewHolderRef
import registrars.RegistrarLoader
import renderer.RendererListener
import resize.ResizeCallback
import app.tasks.RemoteCall
import dispatch.DispatchRunnable
import scan.ScanSlot
import selectors.KeySelector
import solver.GoalRow
import solver.GoalVariable
import streams.ScrReader
import streams.TrackIds
import streamspec.ConfigPair
import streamspec.StreamSpecResult
import streamspec.StreamSpecUtils
import com.google.android.gms.tasks.TaskCompletionSource
import text.TextBuilders
import unnamed.Strings
import usecase.UseCase
import views.PlatformViewCommands
import views.ViewCreationRequest
import views.ViewResizeRequest
import views.ViewTouch
import weak.WeakCache

import io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugin.platform.PlatformViewsController2

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Objects

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * Holder whose role is chosen by [kind]; [primary] and [secondary] carry the state of that role.
 */
open class MultiTypeHolder : HolderContract, RemoteCall, a_2, SourceFactory, TimestampSearch, ItemFilter,
    StreamListener, PlatformViewsAccessibilityDelegate, PlatformViewCommands, StrongCache, ParserFactory, ScanSlot {
    /**
     * Role code set by the constructor and never changed. Only clear and toString switch on it: 14
     * makes clear null both slots, and 24 makes toString print goal strengths.
     */
    @JvmField
    val kind: Int
    /**
     * First role slot, typed by kind: for example the key alias String, a span IntArray, a Handler
     * or the current event sink. Several roles replace it after construction.
     */
    @JvmField
    var primary: Any? = null

    /** The scanner's event sink, which the event-channel role keeps in primary. */
    override var listener: Any?
        get() = primary
        set(value) { primary = value }
    /**
     * Second role slot, typed by kind like primary: for example a Context, a LinkedHashMap of
     * attach entries, a ParsableByteArray or an LRU cache.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Sets only kind and leaves both slots null; flag is not read.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(o1: Any?, i: Int) {
        kind = i
        primary = o1
        secondary = null
    }

    /**
     * Fills both slots exactly as given, with no checks, so the caller must pass the types that
     * this kind's methods cast to.
     */
    constructor(o1: Any?, i: Int, o2: Any?) {
        kind = i
        primary = o1
        secondary = o2
    }

    /**
     * Event-channel role (18). The channel is kept in secondary and this holder becomes its stream
     * handler, so onListen and onCancel later set and clear the sink in primary.
     */
    constructor(messenger: MessageBus) {
        kind = 18
        val stream = EventStream(messenger, "dev.example.mobile_scanner/scanner/event")
        secondary = stream
        stream.setStreamHandler(this)
    }

    /**
     * Kind 7 stores the application context and an HTTP source factory for createSource; any other
     * kind sets up the keystore key role.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                val factory = HttpSourceFactory(0)
                primary = context.applicationContext
                secondary = factory
            }

            else -> {
                // secondary must hold the Context before getKeyAlias and setLocale run, because
                // both read it.
                secondary = context
                val alias = getKeyAlias()
                // primary must hold the alias before buildKeyGenSpec runs, because that method
                // reads it.
                primary = alias
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                val key = keyStore.getKey(alias, null)
                val certificate = keyStore.getCertificate(alias)
                // A pair is generated only when the key or its certificate is missing for the
                // alias, so an existing pair is reused by later constructions.
                if (key == null || certificate == null) {
                    // Key generation runs under the English locale, then the previous one is restored.
                    val locale = Locale.getDefault()
                    try {
                        setLocale(Locale.ENGLISH)
                        val start = Calendar.getInstance()
                        val end = Calendar.getInstance()
                        // end is moved 25 units forward in Calendar field 1 and becomes the
                        // certificate's not-after time, while start is the not-before time.
                        end.add(1, 25)
                        // The pair is generated inside the AndroidKeyStore provider, so the
                        // private key stays in the keystore under the alias set by
                        // buildKeyGenSpec.
                        val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                        generator.initialize(buildKeyGenSpec(start, end))
                        generator.generateKeyPair()
                    } finally {
                        // Runs in finally, so the saved default locale comes back even when key
                        // generation throws.
                        setLocale(locale)
                    }
                }
            }
        }
    }

    /**
     * Caption role (9): one SampleOutput slot per format, all null until createTracks fills them
     * in list order.
     */
    constructor(formats: List<*>) {
        kind = 9
        primary = formats
        secondary = arrayOfNulls<SampleOutput>(formats.size)
    }

    /**
     * Goal-row role (24). The row goes into secondary and primary stays null, so toString prints
     * an empty strength list until primary is set.
     */
    constructor(row: GoalRow) {
        kind = 24
        secondary = row
    }

    /**
     * Key-record role (0): keeps the record together with its byte form, as built by the of
     * factory.
     */
    constructor(record: KeyRecord, bytes: ImmutableBytes) {
        kind = 0
        secondary = record
        primary = bytes
    }

    /**
     * Attach-state role (6). The camera id is used only in log messages. The map is
     * insertion-ordered by use-case name, so the build and get methods walk entries in the order
     * they were added.
     */
    constructor(cameraId: String) {
        kind = 6
        secondary = LinkedHashMap<String, AttachEntry>()
        primary = cameraId
    }

    /**
     * Bitmap cache role (25). The strong LRU gets maxSize and this holder, and weakCache keeps the
     * bitmaps that are too large for the strong cache.
     */
    constructor(maxSize: Int, weakCache: WeakCache) {
        kind = 25
        primary = weakCache
        secondary = StrongLruCache(maxSize, this)
    }

    /**
     * Timestamp search role (8). The adjuster converts raw clock values, and the same buffer is
     * reused by every searchForTimestamp call.
     */
    constructor(adjuster: TimestampAdjuster) {
        kind = 8
        primary = adjuster
        secondary = ParsableByteArray()
    }

    /**
     * For each key set in flags, copies the matching event from events, in flags' key order. A key
     * with no PlaybackEventInfo in events makes the cast fail.
     */
    constructor(flags: Flags, events: SparseArray<*>) {
        kind = 17
        primary = flags
        val bits: SparseBooleanArray = flags.flags
        val copy = SparseArray<PlaybackEventInfo>(bits.size())
        for (i in 0 until bits.size()) {
            val key = flags.keyAt(i)
            val event = events.get(key) as PlaybackEventInfo
            copy.append(key, event)
        }
        secondary = copy
    }

    /**
     * Anchor role (20). Index 0 maps to "top" and 1 to "bottom"; any other index logs an error and
     * keeps "top". The name is stored in secondary and becomes the JSON key that setAnchor writes
     * under.
     */
    constructor(index: Int, target: JsonObject) {
        kind = 20
        primary = target
        var name = "top"
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                name = "bottom"
            }
        }
        secondary = name
    }

    /**
     * Kind 26 looks up two device quirks, and 29 creates the holder-record map and the holder id
     * array. Every other kind gets two TaggedDispatchers, which the node methods use.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            26 -> {
                primary = DeviceQuirks.ALL.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                secondary = DeviceQuirks.ALL.get(PreviewGreenTintQuirk::class.java)
            }

            29 -> {
                primary = KeyedMap(0)
                secondary = IdSparseArray(null)
            }

            else -> {
                primary = TaggedDispatcher(11)
                secondary = TaggedDispatcher(11)
            }
        }
    }

    /**
     * Key-limit role (10). The selector gives each item's key, and the map counts items per key
     * during filter.
     */
    constructor(selector: KeySelector) {
        kind = 10
        primary = selector
        secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * Crypto role (13): keeps the codec's CryptoInfo with a fresh pattern of 0 encrypted and 0
     * skipped blocks.
     */
    constructor(info: MediaCodec.CryptoInfo) {
        kind = 13
        primary = info
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Renderer-event role (21). A listener requires a non-null handler, and with no listener the
     * handler is dropped. So reportDisabled posts only when both were given.
     */
    constructor(handler: Handler?, listener: RendererListener?) {
        kind = 21
        var target = handler
        if (listener != null) {
            Objects.requireNonNull(target)
        } else {
            target = null
        }
        primary = target
        secondary = listener
    }

    /**
     * Wraps a single animator in a new AnimatorSet kept in secondary; primary stays null.
     */
    constructor(animator: Animator) {
        kind = 2
        primary = null
        val set = AnimatorSet()
        secondary = set
        set.play(animator)
    }

    companion object {
        @JvmStatic
        fun of(record: KeyRecord): MultiTypeHolder {
            return MultiTypeHolder(record, ByteConversion.toBytes(record.getValue()))
        }

        @JvmStatic
        fun applyAnchor(l0_: MultiTypeHolder, c_: Anchor, f2: Float, i: Int) {
            val x: Float = if ((i and 2) != 0) 0f else f2
            val y = 0f
            l0_.setAnchor(c_, x, y)
        }
    }

    /**
     * Points the search buffer at the shared empty array, so the bytes from the last
     * searchForTimestamp are not kept.
     */
    override fun onSeekFinished() {
        val buffer = secondary as ParsableByteArray
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        buffer.reset(empty.size, empty)
    }

    /**
     * Wraps spec with the public key from the alias's certificate; s reverses this with the
     * private key. A missing certificate or public key throws, with the alias in the message.
     */
    @Throws(Exception::class)
    override fun B(spec: SecretKeySpec): ByteArray {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = primary as String?
        val certificate = keyStore.getCertificate(alias)
            ?: throw Exception(Strings.concat("No certificate found under alias: ", alias))
        val publicKey = certificate.publicKey
            ?: throw Exception(Strings.concat("No key found under alias: ", alias))
        // createCipher and getSpec are open; the base class passes a null parameter spec to init.
        val cipher = createCipher()
        cipher.init(Cipher.WRAP_MODE, publicKey, getSpec())
        return cipher.wrap(spec)
    }

    override fun isSurfaceControlEnabled(): Boolean {
        // Returns false when the controller has no JNI handle, otherwise asks the engine.
        val jni = (secondary as PlatformViewsController2).flutterJNI ?: return false
        return jni.IsSurfaceControlEnabled()
    }

    /**
     * With addToBoth the node joins both dispatchers. Otherwise it joins only secondary, and only
     * when primary's node set does not already hold it.
     */
    fun addNode(node: LayoutNode, addToBoth: Boolean) {
        val secondarySet = secondary as TaggedDispatcher
        val primarySet = primary as TaggedDispatcher
        if (addToBoth) {
            primarySet.addNode(node)
            secondarySet.addNode(node)
            return
        }
        if (!(primarySet.second as SortedNodeSet).contains(node)) {
            secondarySet.addNode(node)
        }
    }

    /**
     * Gets or creates the pooled record for holder and stores the post info. It also sets bit 8,
     * which popInfo clears when it hands that info back.
     */
    fun putPostInfo(holder: ViewHolderRef, info: ItemInfo?) {
        val map = primary as KeyedMap
        var record = map.get(holder) as HolderRecord?
        if (record == null) {
            record = HolderRecord.obtain()
            map.put(holder, record)
        }
        record!!.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Both parts are required: setKeySize must have stored a size in primary, and a variant must
     * be in secondary. Otherwise this throws GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): KeyParameters {
        val keySize = primary as Int? ?: throw GeneralSecurityException("Key size is not set")
        if ((secondary as KeyVariant?) == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return KeyParameters(keySize, secondary as KeyVariant)
    }

    /**
     * Resolves stream specs for newUseCases alongside attachedUseCases. Attached use cases keep
     * their current spec and are turned into AttachedSurfaces. New ones get merged configs and
     * sizes, and the camera's supported combinations then pick specs for both groups. The result
     * maps each use case to a spec, together with the resolver's limit, or Int.MAX_VALUE when
     * there are no new use cases.
     */
    fun addUseCases(
        cameraMode: Int,
        cameraInfoInternal: CameraDetails,
        newUseCases: ArrayList<UseCase>,
        attachedUseCases: ArrayList<UseCase>,
        cameraConfig: CameraSetup,
        targetFrameRate: Range<Int>,
        allowFeatureCombination: Boolean
    ): StreamSpecResult {
        val attachedSurfaces = ArrayList<AttachedSurface>()
        val cameraId: String = cameraInfoInternal.getCameraId()
        val specsByUseCase: MutableMap<Any?, Any?> = LinkedHashMap()
        val useCasesBySurface: MutableMap<Any?, Any?> = LinkedHashMap()
        // Each attached use case must carry an attached spec with a resolution. The surface built
        // from it is the key used later to map resolved specs back to that use case.
        for (useCase in attachedUseCases) {
            val spec = useCase.attachedSpec
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            // For this role secondary must be a CombinationRegistry; null throws
            // IllegalStateException.
            val registry = secondary as CombinationRegistry?
                ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.currentConfig.getInputFormat()
            val resolution = useCase.attachedSpec?.resolution
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val streamKind = useCase.currentConfig.getStreamKind()
            val combinations = registry.byCameraId[cameraId] as SupportedCombinations?
            Require.argument("No such camera id in supported combination list: $cameraId", combinations != null)
            // The camera id must be in the registry: Require.argument throws before this !! is
            // reached otherwise.
            val sizeDefinition = combinations!!.getSizeDefinition(inputFormat)
            val source = ConfigSource.CAPTURE_SESSION_TABLES
            val defaultKind = SurfaceSpec.DEFAULT_STREAM_KIND
            // Turns the input format and resolution into a surface spec, using the capture-session
            // size tables for this camera mode.
            val surfaceSpec = SurfaceSpec.transform(inputFormat, resolution, sizeDefinition, cameraMode, source, streamKind)
            val format = useCase.currentConfig.getInputFormat()
            val attachedResolution = useCase.attachedSpec?.resolution!!
            val dynamicRange = spec.dynamicRange
            val captureTypes = CaptureTypes.forUseCase(useCase)
            val implementationOptions = spec.implementationOptions
            val sessionKind = useCase.currentConfig.retrieveOption(UseCaseOptions.OPTION_SESSION_KIND, 0) as Int
            val options: ReadableOptions = useCase.currentConfig
            val frameRate = options.retrieveOption(
                UseCaseOptions.OPTION_TARGET_FRAME_RATE,
                StreamSpecInfo.FRAME_RATE_UNSPECIFIED
            ) as Range<*>? ?: throw IllegalArgumentException("Required value was null.")
            val strictFrameRate =
                (useCase.currentConfig.retrieveOption(UseCaseOptions.OPTION_STRICT_FRAME_RATE, false) as Boolean?)!!
            val surface = AttachedSurface(
                surfaceSpec,
                format,
                attachedResolution,
                dynamicRange,
                captureTypes,
                implementationOptions,
                sessionKind,
                frameRate,
                strictFrameRate
            )
            attachedSurfaces.add(surface)
            useCasesBySurface[surface] = useCase
            specsByUseCase[useCase] = spec
        }
        // first maps each attached use case to its spec; second maps each built surface to its use
        // case.
        val pair = Pair(specsByUseCase, useCasesBySurface)
        val surfaceMap = pair.second as Map<Any?, Any?>
        // Pairs each new use case with extended and default configs. These come from the camera's
        // config factory (ConfigFactory.EMPTY when unset) and the capability held in primary.
        val configPairs = StreamSpecUtils.resolveConfigPairs(
            newUseCases,
            cameraConfig.retrieveOption(CameraSetup.CONFIG_FACTORY_OPTION, ConfigFactory.EMPTY) as ConfigFactory?,
            primary as CameraCapability?,
            targetFrameRate
        )
        val newCameraId: String = cameraInfoInternal.getCameraId()
        val resolved: MutableMap<Any?, Any?> = LinkedHashMap()
        val limit: Int
        if (newUseCases.isNotEmpty()) {
            val useCasesByConfig = LinkedHashMap<UseCaseOptions, UseCase>()
            val sizesByConfig = LinkedHashMap<UseCaseOptions, Any?>()
            var sensorRect: Rect? = null
            // A NullPointerException from getSensorRect is swallowed and leaves the sensor size
            // null for the size resolver.
            try {
                sensorRect = cameraInfoInternal.getSensorRect()
            } catch (e: NullPointerException) {
            }
            val sensorSize = if (sensorRect != null) Rects.toSize(sensorRect) else null
            val sizeResolver = androidx.lifecycle.e1_2(cameraInfoInternal, sensorSize)
            var stabilized = false
            // Merged configs key both maps. Any merged config with stabilization mode 2 marks the
            // whole request as stabilized.
            for (useCase in newUseCases) {
                val found = configPairs[useCase] ?: throw IllegalArgumentException("Required value was null.")
                val configs = found as ConfigPair
                val merged: UseCaseOptions = useCase.mergeConfigs(cameraInfoInternal, configs.extendedConfig, configs.defaultConfig)
                useCasesByConfig[merged] = useCase
                sizesByConfig[merged] = sizeResolver.V(merged)
                if (merged.getStabilizationMode() == 2) {
                    stabilized = true
                }
            }
            val registry = secondary as CombinationRegistry?
                ?: throw IllegalStateException("Required value was null.")
            val attachedList = ArrayList(surfaceMap.keys)
            var hasVideo = false
            // hasVideo becomes true as soon as any new use case is a video capture.
            for (useCase in newUseCases) {
                if (StreamSpecUtils.isVideoCapture(useCase)) {
                    hasVideo = true
                    break
                }
            }
            Require.argument("No new use cases to be bound.", sizesByConfig.isNotEmpty())
            val combinations = registry.byCameraId[newCameraId] as SupportedCombinations?
            Require.argument("No such camera id in supported combination list: $newCameraId", combinations != null)
            // Picks specs for the new configs and the attached surfaces together, given the camera
            // mode, stabilization, video presence and whether feature combinations are allowed.
            val resolution = combinations!!.resolveStreamSpecs(
                cameraMode,
                attachedList,
                sizesByConfig,
                stabilized,
                hasVideo,
                allowFeatureCombination
            )
            val specsByConfig = resolution.specsByConfig
            val specsByAttached = resolution.specsByAttached
            limit = resolution.limit
            // Every merged config must get a spec back, or IllegalArgumentException is thrown.
            for ((config, useCase) in useCasesByConfig) {
                val spec = specsByConfig[config] ?: throw IllegalArgumentException("Required value was null.")
                resolved[useCase] = spec
            }
            // Specs for attached surfaces are mapped back to their use cases through the surface
            // map; surfaces missing from it are skipped.
            for ((surface, spec) in specsByAttached) {
                if (surfaceMap.containsKey(surface)) {
                    val useCase = surfaceMap[surface] ?: throw IllegalArgumentException("Required value was null.")
                    resolved[useCase] = spec
                }
            }
        } else {
            limit = Int.MAX_VALUE
        }
        val first = pair.first as Map<*, *>
        // The plus operator lets resolved entries win over first. For example, {A: s1} plus {A:
        // s2, B: s3} gives {A: s2, B: s3}, so a re-resolved attached use case gets its new spec.
        val merged = first + resolved
        return StreamSpecResult(merged, limit)
    }

    /**
     * Kind 14 drops both slots. Other kinds keep the span array's size, set every slot to -1 and
     * drop the item list.
     */
    fun clear() {
        when (kind) {
            14 -> {
                primary = null
                secondary = null
            }

            else -> {
                val spans = primary as IntArray?
                if (spans != null) {
                    Arrays.fill(spans, -1)
                }
                secondary = null
            }
        }
    }

    /**
     * Needs at least 9 bytes: two ints and one type byte. The reads advance data even when the
     * header does not match, and in that case nothing is emitted.
     */
    fun consumeCaptions(timeUs: Long, data: ParsableByteArray) {
        if (data.bytesLeft() >= 9) {
            val startCode = data.readInt()
            val identifier = data.readInt()
            val dataType = data.readUnsignedByte()
            if (startCode == 434 && identifier == 1195456820 && dataType == 3) {
                CaptionUtil.consume(timeUs, data, secondary as Array<SampleOutput?>)
            }
        }
    }

    /**
     * Reads the bit for flag from the Flags held in primary.
     */
    fun containsFlag(flag: Int): Boolean {
        return (primary as Flags).flags.get(flag)
    }

    /**
     * primaryOnly limits the check to primary's node set; otherwise a match in either set counts.
     */
    fun containsNode(node: LayoutNode, primaryOnly: Boolean): Boolean {
        val contains = ((primary as TaggedDispatcher).second as SortedNodeSet).contains(node)
        if (primaryOnly) {
            return contains
        }
        return contains || ((secondary as TaggedDispatcher).second as SortedNodeSet).contains(node)
    }

    /**
     * The alias is the package name plus a fixed suffix, so each app gets its own keystore entry.
     */
    fun getKeyAlias(): String {
        return (secondary as Context).packageName + ".FlutterSecureStoragePluginKey"
    }

    /**
     * Creates one output per format, in list order. Each format must be CEA-608 or CEA-708, or
     * MediaChecks.checkArgument throws.
     */
    fun createTracks(output: OutputSink, idGenerator: TrackIds) {
        // Each index gets a fresh id and a new track, which replaces the null placeholder left by
        // the constructor.
        val outputs = secondary as Array<SampleOutput?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track = output.track(idGenerator.trackId, 3)
            val format = (primary as List<*>)[i] as TrackFormat
            val mimeType = format.sampleMimeType
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            MediaChecks.checkArgument(isCaption, "Invalid closed caption MIME type provided: $mimeType")
            val builder = TrackFormatBuilder()
            idGenerator.checkInitialized()
            // Copies only the id, the normalized MIME type, selection flags, language,
            // accessibility channel and init data; no other format fields are carried over.
            builder.id = idGenerator.formatId as String?
            builder.sampleMimeType = MimeNames.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initData = format.initData
            track.setFormat(TrackFormat(builder))
            outputs[i] = track
        }
    }

    /**
     * Posts the stats only when a handler was kept in the renderer-event role; with no handler the
     * call does nothing.
     */
    fun reportDisabled(stats: DecoderCounters) {
        synchronized(stats) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(StatsTask(this, 1, stats))
        }
    }

    /**
     * Reads the service meta-data (flag 128) for the holder's service class and returns one loader
     * per registrar name. An entry counts only when its value equals the registrar string and its
     * key has the components prefix. substring(31) strips that 31-character prefix, so
     * "com.google.firebase.components:a.B" yields "a.B". A missing PackageManager, service info or
     * package gives an empty list.
     */
    fun discoverRegistrars(): ArrayList<RegistrarLoader> {
        val result = ArrayList<RegistrarLoader>()
        val holder = secondary as ServiceClassHolder
        val context = primary as Context
        val serviceClass = holder.serviceClass as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            result.add(RegistrarLoader(name, 0))
        }
        return result
    }

    /**
     * With no array, creates max(i, 10) + 1 slots set to -1, so i = 3 gives 11. Otherwise it grows
     * only when i is out of range, doubling until the size exceeds i: size 11 with i = 30 goes to
     * 22, then 44. Old values are copied and the new tail is set to -1.
     */
    fun ensureCapacity(i: Int) {
        val iArr = primary as IntArray?
        if (iArr == null) {
            val newArr = IntArray(Math.max(i, 10) + 1)
            primary = newArr
            Arrays.fill(newArr, -1)
        } else if (i >= iArr.size) {
            var capacity = iArr.size
            while (capacity <= i) {
                capacity *= 2
            }
            val newArr = IntArray(capacity)
            System.arraycopy(iArr, 0, newArr, 0, iArr.size)
            primary = newArr
            Arrays.fill(newArr, iArr.size, newArr.size, -1)
        }
    }

    /**
     * Builds the name-to-class map on the first call only. The map is cached in secondary even
     * when empty, so later calls skip the package lookup.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if ((secondary as Map<*, *>?) == null) {
            val context = primary as Context
            var bundle: BaseBundle? = null
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // A "backend:" key lists comma-separated names. Each trimmed, non-empty name
                    // maps to the class named in the key after its 8-character prefix. For
                    // example, key "backend:x.Y" with value "a, b" gives a → x.Y and b → x.Y.
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            secondary = map
        }
        // Unknown names return null. A known class is loaded and built with its no-argument
        // constructor, and each caught reflection failure is logged and also returns null.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Adds the session configs of entries that are both active and attached, in map order, then
     * logs their names with the camera id.
     */
    fun buildActiveAndAttached(): SessionSetupBuilder {
        val builder = SessionSetupBuilder()
        val names = ArrayList<String>()
        for ((key, value) in secondary as LinkedHashMap<String, AttachEntry>) {
            if (value.active && value.attached) {
                builder.add(value.sessionConfig)
                names.add(key)
            }
        }
        Logger.debug("UseCaseAttachState", "Active and attached use case: $names for camera: ${primary as String?}")
        return builder
    }

    open fun getSpec(): AlgorithmParameterSpec? {
        return null
    }

    /**
     * Same as buildActiveAndAttached, but the active flag is ignored.
     */
    fun buildAttached(): SessionSetupBuilder {
        val builder = SessionSetupBuilder()
        val names = ArrayList<String>()
        for ((key, value) in secondary as LinkedHashMap<String, AttachEntry>) {
            if (value.attached) {
                builder.add(value.sessionConfig)
                names.add(key)
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: $names for camera: ${primary as String?}")
        return builder
    }

    /**
     * Returns a read-only view of a fresh list, so later changes to the map do not show up in it.
     */
    fun getAttachedSessionConfigs(): Collection<SessionSetup> {
        val list = ArrayList<SessionSetup>()
        for ((_, value) in secondary as LinkedHashMap<String, AttachEntry>) {
            if (value.attached) {
                list.add(value.sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Same as getAttachedSessionConfigs, but collects the use-case configs.
     */
    fun getAttachedUseCaseConfigs(): Collection<UseCaseOptions> {
        val list = ArrayList<UseCaseOptions>()
        for ((_, value) in secondary as LinkedHashMap<String, AttachEntry>) {
            if (value.attached) {
                list.add(value.useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * The base class uses RSA with PKCS#1 padding from the named provider, which matches the
     * padding set in buildKeyGenSpec.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, NoSuchPaddingException::class)
    open fun createCipher(): Cipher {
        return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround")
    }

    /**
     * True unless both dispatchers' node sets are empty.
     */
    fun hasNodes(): Boolean {
        return !(((secondary as TaggedDispatcher).second as SortedNodeSet).isEmpty()
                && ((primary as TaggedDispatcher).second as SortedNodeSet).isEmpty())
    }

    /**
     * Unknown names return false instead of failing the !! lookup.
     */
    fun isAttached(name: String?): Boolean {
        val entries = secondary as LinkedHashMap<String?, AttachEntry>
        if (!entries.containsKey(name)) {
            return false
        }
        return entries[name]!!.attached
    }

    /**
     * Sets the flag on the controller reached through primary's channel handler; the
     * PlatformViewsController2 in secondary is not touched.
     */
    override fun synchronizeToNativeViewHierarchy(yes: Boolean) {
        ((primary as PlatformViewsController).channelHandler.controller as PlatformViewsController).synchronizeToNativeViewHierarchy = yes
    }

    /**
     * Uses the same index-to-name mapping as the anchor constructor. Writes a four-element array
     * [anchor id, side name, margin, goneMargin] into the JSON object in primary, under the key
     * held in secondary.
     */
    fun setAnchor(anchor: Anchor, margin: Float, goneMargin: Float) {
        val index = anchor.index
        var name = "top"
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                name = "bottom"
            }
        }
        val array: JsonContainer = JsonArray(CharArray(0))
        array.add(JsonString.of(anchor.id.toString()))
        array.add(JsonString.of(name))
        array.add(JsonNumber(margin))
        array.add(JsonNumber(goneMargin))
        (primary as JsonObject).put(secondary as String?, array)
    }

    /**
     * Writes, in order, the proxy's interface token, a callback binder tied to session and tasks,
     * the request, and a null binder. It then passes the parcel and 2 to the proxy's c. The write
     * order has to match the order the receiving side reads in.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val session = primary as RequestSession
        val tasks = taskSource as TaskCompletionSource<*>
        val gmsClient: com.google.android.gms.common.internal.a_2 = client as ServiceClient
        val callback = ResponseBinder(session, tasks, 1)
        val proxy: com.google.android.gms.internal.play_billing.d_2 = gmsClient.i() as ServiceProxy
        val request = secondary as RequestData
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.g)
        val marker = ParcelHelper.MARKER
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(parcel, request)
        parcel.writeStrongBinder(null)
        proxy.c(parcel, 2)
    }

    /**
     * Both controllers get the same bridge.
     */
    override fun attachAccessibilityBridge(bridge: io.flutter.view.AccessibilityBridge?) {
        (primary as PlatformViewsController).accessibilityEventsDelegate.accessibilityBridge = bridge
        (secondary as PlatformViewsController2).accessibilityEventsDelegate.accessibilityBridge = bridge
    }

    /**
     * A view known to the PlatformViewsController2 in secondary is handled there; any other id
     * goes to primary's channel handler. Several of the view methods below route the same way.
     */
    override fun setDirection(viewId: Int, direction: Int) {
        val controller = secondary as PlatformViewsController2
        if (controller.getPlatformViewById(viewId) != null) {
            controller.channelHandler.setDirection(viewId, direction)
            return
        }
        (primary as PlatformViewsController).channelHandler.setDirection(viewId, direction)
    }

    /**
     * The certificate subject is CN plus the alias, with serial 1 and validity from start to end.
     * The key allows encrypt and decrypt with SHA-256, ECB and PKCS#1 padding.
     */
    fun buildKeyGenSpec(start: Calendar, end: Calendar): KeyGenParameterSpec {
        val alias = primary as String
        return KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setCertificateSubject(X500Principal(Strings.concat("CN=", alias))).setDigests(KeyProperties.DIGEST_SHA256)
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setCertificateSerialNumber(BigInteger.valueOf(1L)).setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time).build()
    }

    // Keeps at most seven items per key and drops the rest.
    override fun filter(batch: ItemList) {
        // counts is cleared on each call, so the limit applies within one batch. Removal goes
        // through the iterator, so batch.items shrinks in place: nine items with key a keep the
        // first seven.
        val counts = secondary as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = batch.items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = (primary as KeySelector).keyOf(item)
            val stored = counts[key]
            var count: Int
            if (stored != null) {
                count = stored
            } else {
                count = 0
            }
            if (count == 7) {
                iterator.remove()
                continue
            }
            count++
            counts[key] = count
        }
    }

    /**
     * Opens count empty slots at start. ensureCapacity(start + count) grows the array first,
     * values move right by count, the gap is set to -1, and items at or after start move up by
     * count. For example, with size 11, start 2 and count 3, slots 2..7 move to 5..10 and 2..4
     * become -1. Does nothing when there is no array or start is past its end.
     */
    fun shiftForInsert(start: Int, count: Int) {
        val spans = primary as IntArray?
        if (spans != null && start < spans.size) {
            val end = start + count
            ensureCapacity(end)
            val grown = primary as IntArray
            System.arraycopy(grown, start, grown, end, grown.size - start - count)
            Arrays.fill(primary as IntArray, start, end, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                for (i in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[i] as SpanItem
                    val position = item.position
                    if (position >= start) {
                        item.position = position + count
                    }
                }
            }
        }
    }

    /**
     * Checks secondary's controller first and falls back to primary's, so an id known to both
     * returns secondary's view.
     */
    override fun getPlatformViewById(i: Int): View? {
        val controller = secondary as PlatformViewsController2
        if (controller.getPlatformViewById(i) != null) {
            return controller.getPlatformViewById(i)
        }
        return (primary as PlatformViewsController).getPlatformViewById(i)
    }

    /**
     * Closes the range [start, start + count): later values move left and the last count slots
     * become -1. Items inside the range are removed, and later ones shift down by count. Walking
     * from the end keeps removeAt from skipping items. For example, count 2 at start 3 removes the
     * items at 3 and 4 and moves one at 7 to 5.
     */
    fun shiftForRemove(start: Int, count: Int) {
        val spans = primary as IntArray?
        if (spans != null && start < spans.size) {
            val end = start + count
            ensureCapacity(end)
            val grown = primary as IntArray
            System.arraycopy(grown, end, grown, start, grown.size - start - count)
            val current = primary as IntArray
            Arrays.fill(current, current.size - count, current.size, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                for (i in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[i] as SpanItem
                    val position = item.position
                    if (position >= start) {
                        if (position < end) {
                            (secondary as ArrayList<*>).removeAt(i)
                        } else {
                            item.position = position - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Texture-layer creation always goes to primary's handler, while createPlatformView always
     * goes to secondary's.
     */
    override fun createForTextureLayer(request: ViewCreationRequest): Long {
        return (primary as PlatformViewsController).channelHandler.createForTextureLayer(request)
    }

    /**
     * Status 0 delivers the typeface through DispatchRunnable; any other status goes to
     * FailureTask with that status. Both run on the executor held in secondary.
     */
    fun deliverFontResult(result: FontResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as FontCallback
        val status = result.status
        if (status == 0) {
            val typeface = result.typeface
            executor.execute(DispatchRunnable(callback, 1, typeface))
            return
        }
        executor.execute(FailureTask(status, 0, callback))
    }

    override fun createForPlatformViewLayer(request: ViewCreationRequest) {
        (primary as PlatformViewsController).channelHandler.createForPlatformViewLayer(request)
    }

    /**
     * Returns and clears one info bit: 4 gives preInfo, 8 gives postInfo, and any other flag the
     * record has set throws. When neither 4 nor 8 remains (mask 0xc), the record is removed, reset
     * and returned to the pool. For example, flags 12 popped with 8 keeps the record, and a later
     * pop with 4 releases it. A holder with no record, or without the bit, gets null.
     */
    fun popInfo(holder: ViewHolderRef, flag: Int): ItemInfo? {
        val map = primary as KeyedMap
        val index = map.indexOfKey(holder)
        if (index >= 0) {
            val record = map.valueAt(index) as HolderRecord?
            if (record != null) {
                val flags = record.flags
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.flags = remaining
                    val info: ItemInfo?
                    if (flag == 4) {
                        info = record.preInfo
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.postInfo
                    }
                    if ((remaining and 0xc) == 0) {
                        map.removeAt(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        HolderRecord.POOL.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Peeks up to 20000 bytes from the current position without consuming input, looking for the
     * 4-byte code 442 followed by a clock reference. Each reference is converted through the
     * adjuster in primary. For example, position 1000 with length 5000 searches 4000 bytes.
     */
    override fun searchForTimestamp(input: InputSource, targetTimestamp: Long): SearchResult {
        val position = input.getPosition()
        val bytesToSearch = Math.min(20000L, input.getLength() - position).toInt()
        val buffer = secondary as ParsableByteArray
        buffer.resize(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch)
        var lastPackEnd = -1
        var lastScrOffset = -1
        var lastScrTimestamp = C.TIME_UNSET
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            // Bytes that do not start the code are skipped one at a time until a code lines up.
            if (StartCodes.peekIntAt(buffer.position, data) != 442) {
                buffer.skip(1)
                continue
            }
            buffer.skip(4)
            val scr = ScrReader.readScr(buffer)
            if (scr != C.TIME_UNSET) {
                val timestamp = (primary as TimestampAdjuster).adjust(scr)
                // On the first reference past the target: if there was no earlier reference, the
                // result carries this timestamp and the original position; otherwise it points at
                // the offset of the last reference below the target.
                if (timestamp > targetTimestamp) {
                    if (lastScrTimestamp == C.TIME_UNSET) {
                        return SearchResult(-1, timestamp, position)
                    }
                    return SearchResult(0, C.TIME_UNSET, position + lastScrOffset)
                }
                // A reference less than 100000 below the target is close enough: target 1000000
                // with timestamp 950000 returns the current offset.
                if (timestamp + 100000L > targetTimestamp) {
                    val offset = position + buffer.position
                    return SearchResult(0, C.TIME_UNSET, offset)
                }
                // Remembers this reference's buffer offset in case the next one overshoots the
                // target.
                lastScrOffset = buffer.position
                lastScrTimestamp = timestamp
            }
            val limit = buffer.limit
            // Skips the rest of the pack: its header, an optional system header and the PES packets that follow.
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skip(9)
                    // Only the low three bits of this byte count as stuffing, so 0 to 7 bytes are
                    // skipped.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skip(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            val header = buffer.data
                            // Code 443 starts an optional header, and its 16-bit length is
                            // skipped.
                            if (StartCodes.peekIntAt(buffer.position, header) == 443) {
                                buffer.skip(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skip(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val packet = buffer.data
                                val code = StartCodes.peekIntAt(buffer.position, packet)
                                // Stops at the next 442 or 441 code, or at 4 bytes whose first
                                // three bytes are not 0x000001.
                                if (code == 442 || code == 441 || (code ushr 8) != 1) {
                                    break
                                }
                                buffer.skip(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // A packet length that runs past the buffer is clamped to the
                                // limit.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            // Records where this pack ends, which is used when the window runs out before any
            // reference passes the target.
            lastPackEnd = buffer.position
        }
        // If no reference passed the target, returns the last one seen with the end of its pack,
        // or NOT_FOUND when none was read.
        if (lastScrTimestamp != C.TIME_UNSET) {
            return SearchResult(-2, lastScrTimestamp, position + lastPackEnd)
        }
        return SearchResult.NOT_FOUND
    }

    /**
     * Posts delivery to the main looper, because Flutter event sinks must be called on the
     * platform thread.
     */
    fun publishEvent(event: Map<*, *>) {
        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(this, 22, event))
    }

    /**
     * Two items count as the same when the selector gives them equal keys.
     */
    override fun isSame(first: Any?, second: Any?): Boolean {
        val selector = primary as KeySelector
        return selector.keyOf(first) == selector.keyOf(second)
    }

    /**
     * Clears bit 1 of the holder's record and keeps the record; a holder with no record is
     * ignored.
     */
    fun removeFromDisappeared(holder: ViewHolderRef) {
        val record = (primary as KeyedMap).get(holder) as HolderRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Deletes the keystore entry under the alias held in primary.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun j() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(primary as String?)
    }

    /**
     * Scans the id array from the end for this exact holder instance, stopping at the first match.
     * It marks that slot DELETED and flags the array for compaction. It then removes the holder's
     * record, resets it and returns it to the pool.
     */
    fun removeHolder(holder: ViewHolderRef) {
        val array = secondary as IdSparseArray
        var i = array.size() - 1
        while (i >= 0) {
            if (holder !== array.valueAt(i)) {
                i--
                continue
            }
            val values = array.values
            val current = values[i]
            val deleted = SparseMarkers.DELETED
            if (current !== deleted) {
                values[i] = deleted
                array.garbage = true
            }
            break
        }
        val record = (primary as KeyedMap).remove(holder) as HolderRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderRecord.POOL.release(record)
        }
    }

    /**
     * Views owned by secondary's controller are not offset here; only primary's handler receives
     * offsets.
     */
    override fun offset(viewId: Int, top: Double, left: Double) {
        if ((secondary as PlatformViewsController2).getPlatformViewById(viewId) != null) {
            return
        }
        (primary as PlatformViewsController).channelHandler.offset(viewId, top, left)
    }

    /**
     * Accepts only 16 or 32 and stores the size in primary for build; 24, for example, throws
     * InvalidAlgorithmParameterException.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        if (keySize != 16 && keySize != 32) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize)
            )
        }
        primary = keySize
    }

    /**
     * Views owned by secondary's controller never report a virtual display.
     */
    override fun usesVirtualDisplay(i: Int): Boolean {
        val controller = secondary as PlatformViewsController2
        if (controller.getPlatformViewById(i) != null) {
            return false
        }
        return (primary as PlatformViewsController).usesVirtualDisplay(i)
    }

    /**
     * Changes the process-wide default locale and the locale in the configuration of the context
     * held in secondary.
     */
    fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        val context = secondary as Context
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
    }

    /**
     * Touches go to the controller that owns the view, checking secondary first.
     */
    override fun onTouch(touch: ViewTouch) {
        val controller = secondary as PlatformViewsController2
        if (controller.getPlatformViewById(touch.viewId) != null) {
            controller.channelHandler.onTouch(touch)
            return
        }
        (primary as PlatformViewsController).channelHandler.onTouch(touch)
    }

    /**
     * Unknown names are ignored. The new entry replaces the old one in place, so map order stays
     * the same.
     */
    fun updateUseCase(
        name: String?,
        sessionConfig: SessionSetup?,
        useCaseConfig: UseCaseOptions?,
        streamSpec: StreamSpecInfo?,
        captureTypes: List<*>?
    ) {
        val entries = secondary as LinkedHashMap<String?, AttachEntry>
        if (!entries.containsKey(name)) {
            return
        }
        // The new entry keeps the previous attached and active state.
        val updated = AttachEntry(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = entries[name]!!
        updated.attached = previous.attached
        updated.active = previous.active
        entries[name] = updated
    }

    /**
     * Always returns null.
     */
    override fun n(context: Context?): Cipher? {
        return null
    }

    /**
     * Disposal goes to the controller that owns the view, checking secondary first.
     */
    override fun dispose(viewId: Int) {
        val controller = secondary as PlatformViewsController2
        if (controller.getPlatformViewById(viewId) != null) {
            controller.channelHandler.dispose(viewId)
            return
        }
        (primary as PlatformViewsController).channelHandler.dispose(viewId)
    }

    /**
     * Clears the sink, so the listener property reads null until the next onListen.
     */
    override fun onCancel(arguments: Any?) {
        primary = null
    }

    /**
     * Stores the new sink in primary, replacing any previous one.
     */
    override fun onListen(arguments: Any?, events: EventReceiver) {
        primary = events as ChannelEventReceiver
    }

    /**
     * Detaches both controllers.
     */
    override fun detachAccessibilityBridge() {
        (primary as PlatformViewsController).detachAccessibilityBridge()
        (secondary as PlatformViewsController2).detachAccessibilityBridge()
    }

    /**
     * Builds a new CachedValue from the strong entry; the weak cache in primary is not consulted.
     */
    override fun get(key: CacheKey): CachedValue? {
        val entry = (secondary as StrongLruCache).get(key) as SizedEntry?
        if (entry != null) {
            return CachedValue(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Bitmaps no larger than maxSize, which is read under the cache lock, go into the strong
     * cache. For example, with maxSize 4000000 a 3000000-byte bitmap is kept strongly, while a
     * 6000000-byte one is kept only weakly.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = BitmapUtils.allocationByteCount(bitmap)
        val cache: BoundedCache = secondary as StrongLruCache
        val maxSize = synchronized(cache.lock) {
            cache.maxSize
        }
        if (size <= maxSize) {
            (secondary as StrongLruCache).put(key, SizedEntry(bitmap, extras, size))
            return
        }
        // Too large for the strong cache: drop any stored copy and keep it only weakly.
        val lru = secondary as StrongLruCache
        // The map removal and size bookkeeping run under the lock, and entryRemoved runs after the
        // lock is released.
        val removed = synchronized(lru.lock) {
            val entries = lru.entries as LinkedEntries
            val value = entries.map.remove(key)
            if (value != null) {
                lru.size -= lru.sizeOf(key, value)
            }
            value
        }
        if (removed != null) {
            lru.entryRemoved(key, removed, null)
        }
        (primary as WeakCache).set(key, bitmap, extras, size)
    }

    /**
     * Unwraps wrappedKey as an AES secret key with the alias's private key, reversing B. A missing
     * key, or one that is not a PrivateKey, throws.
     */
    @Throws(Exception::class)
    override fun s(wrappedKey: ByteArray): Key {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = primary as String?
        val key = keyStore.getKey(alias, null)
            ?: throw Exception(Strings.concat("No key found under alias: ", alias))
        if (key !is PrivateKey) {
            throw Exception("Not an instance of a PrivateKey")
        }
        val cipher = createCipher()
        cipher.init(Cipher.UNWRAP_MODE, key, getSpec())
        return cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY)
    }

    /**
     * Wraps the parser from the factory in primary in a filtering parser given the list held in
     * secondary.
     */
    override fun createMediaParser(main: MainPlaylist, previous: SegmentPlaylist?): ContentParser {
        return FilteringContentParser(9, (primary as ParserFactory).createMediaParser(main, previous), secondary as List<*>?, false)
    }

    /**
     * Kind 24 prints the nine strengths of the goal variable in primary, each followed by a space,
     * and then the variable itself. With no variable the result is "[ ] null".
     */
    override fun toString(): String {
        when (kind) {
            24 -> {
                val variable = primary as GoalVariable?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = TextBuilders.start(text).append((primary as GoalVariable).strengths[i]).append(" ").toString()
                    }
                }
                return text + "] " + (primary as GoalVariable?)
            }

            else -> return super.toString()
        }
    }

    /**
     * Pairs the application context with a new HTTP source from the factory.
     */
    override fun createSource(): Source {
        return ContextSource(primary as Context, (secondary as HttpSourceFactory).createSource())
    }

    override fun createPlatformView(request: ViewCreationRequest) {
        (secondary as PlatformViewsController2).channelHandler.create(request)
    }

    /**
     * Level 40 or above trims the strong cache to -1, below any size. Levels 10 to 19 halve it, so
     * size 8000 trims to 4000. Other levels do nothing.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (secondary as StrongLruCache).trimToSize(-1)
            return
        }
        if (10 <= level && level < 20) {
            val cache: BoundedCache = secondary as StrongLruCache
            val size = synchronized(cache.lock) {
                cache.size
            }
            cache.trimToSize(size / 2)
        }
    }

    /**
     * Views owned by secondary's controller are not resized here, and the callback is not called.
     */
    override fun resize(request: ViewResizeRequest, callback: ResizeCallback) {
        if ((secondary as PlatformViewsController2).getPlatformViewById(request.viewId) != null) {
            return
        }
        (primary as PlatformViewsController).channelHandler.resize(request, callback)
    }

    /**
     * Same wrapping as createMediaParser, applied to the factory's default parser.
     */
    override fun createDefaultParser(): ContentParser {
        return FilteringContentParser(9, (primary as ParserFactory).createDefaultParser(), secondary as List<*>?, false)
    }

    /**
     * Focus clearing goes to the controller that owns the view, checking secondary first.
     */
    override fun clearFocus(viewId: Int) {
        val controller = secondary as PlatformViewsController2
        if (controller.getPlatformViewById(viewId) != null) {
            controller.channelHandler.clearFocus(viewId)
            return
        }
        (primary as PlatformViewsController).channelHandler.clearFocus(viewId)
    }
}
