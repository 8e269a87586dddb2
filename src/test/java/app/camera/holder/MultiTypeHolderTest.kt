/*
 * Robolectric tests for MultiTypeHolder, whose constructor arguments choose among many unrelated
 * roles: camera attach state, secure-storage key handling, program-stream seeking, caption tracks,
 * grouped filtering, flagged events, Flutter event channels, constraint anchors, bitmap caches,
 * recycler and layout bookkeeping, service discovery and platform views. Each test builds one
 * role, often reaching its internals through the untyped primary and secondary fields with casts,
 * and checks the results against stubs, shadows or the main looper after it idles.
 */
package app.camera.holder

import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.content.ContextWrapper
import android.view.View
import analytics.PlaybackEventInfo
import app.constraints.Anchor
import animation.ItemInfo
import app.media.ParsableByteArray
import cameraimpl.AttachEntry
import cameraimpl.SessionSetup
import collection.IdSparseArray
import app.dispatch.TaggedDispatcher
import app.node.LayoutNode
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import constraintjson.JsonContainer
import constraintjson.JsonNumber
import constraintjson.JsonObject
import constraintjson.JsonString
import androidx.media3.exoplayer.DecoderCounters
import datasource.ContextSource
import discovery.ServiceClassHolder
import executors.CallbackExecutor
import extract.InputSource
import extract.OutputSink
import extract.SampleOutput
import filtering.FilteringContentParser
import font.FontCallback
import fontload.FontResult
import grouping.ItemList
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugin.platform.PlatformViewsController2
import io.flutter.view.AccessibilityBridge
import manifest.ContentParser
import media.Flags
import media.TrackFormat
import media.TrackFormatBuilder
import memory.CacheKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import params.KeyVariant
import playlist.MainPlaylist
import playlist.ParserFactory
import playlist.SegmentPlaylist
import recycler.SpanItem
import recycler.ViewHolderRef
import renderer.RendererListener
import solver.GoalRow
import solver.GoalVariable
import streams.TrackIds
import weak.WeakCache
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun attachStateListsAttachedAndActiveEntries() {
        val holder = MultiTypeHolder("cam0")
        val entries = holder.secondary as LinkedHashMap<String, AttachEntry>
        val a = AttachEntry(SessionSetup(), null, null, null).apply { attached = true }
        val b = AttachEntry(SessionSetup(), null, null, null).apply { attached = true; active = true }
        entries["a"] = a
        entries["b"] = b
        // Both entries are attached but only b is active, so buildAttached lists both configs in
        // insertion order while buildActiveAndAttached lists b alone.
        assertEquals(listOf(a.sessionConfig, b.sessionConfig), holder.buildAttached().configs)
        assertEquals(listOf(b.sessionConfig), holder.buildActiveAndAttached().configs)
        // Updating the existing id b keeps it attached and active.
        holder.updateUseCase("b", SessionSetup(), null, null, null)
        assertTrue(entries["b"]!!.active && holder.isAttached("b"))
        // Updating the unknown id c does not make it attached.
        holder.updateUseCase("c", SessionSetup(), null, null, null)
        assertFalse(holder.isAttached("c"))
    }

    @Test
    fun secureStorageKeyWrapsAndUnwraps() {
        keystore.KeyStoreProviders.install()
        val cipher = MultiTypeHolder(context, 1)
        val aes = javax.crypto.spec.SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
        // primary holds a name built from the package name and a fixed suffix.
        assertEquals("${context.packageName}.FlutterSecureStoragePluginKey", cipher.primary)
        // Passing the 16-byte AES key through B and then s must give back the same encoded bytes.
        assertTrue(cipher.s(cipher.B(aes)).encoded.contentEquals(aes.encoded))
        cipher.j()
        // After j, s must fail on a one-byte input.
        assertTrue(runCatching { cipher.s(ByteArray(1)) }.isFailure)
    }

    /**
     * Builds a 14-byte pack whose timestamp bits come from scr, split by shifts across bytes 4 to
     * 8; the seeker test places two of these back to back.
     */
    private fun pack(scr: Long) = byteArrayOf(0, 0, 1, 0xBA.toByte(),
        (0x44L or (((scr shr 30) and 7) shl 3) or ((scr shr 28) and 3)).toByte(), (scr shr 20).toByte(),
        ((((scr shr 15) and 0x1F) shl 3) or 4 or ((scr shr 13) and 3)).toByte(), (scr shr 5).toByte(),
        (((scr and 0x1F) shl 3) or 4).toByte(), 1, 0, 0, 3, 0xF8.toByte())

    @Test
    fun psSeekerFindsPackNearTarget() {
        // The input reports position 100, so the packs start at offsets 100 and 114 with
        // timestamps 1000 and 500000, 28 bytes in all.
        val data = pack(1000) + pack(500000)
        val input = object : InputSource {
            override fun getPosition() = 100L
            override fun getLength() = 100L + data.size
            override fun peekFully(target: ByteArray, offset: Int, length: Int) { data.copyInto(target, offset, 0, length) }
        }
        val seeker = MultiTypeHolder(app.media.TimestampAdjuster { it })
        // 550000 lies near the second pack's 500000, so the search reports type 0 with offset 118.
        val hit = seeker.searchForTimestamp(input, 550000)
        assertEquals(0, hit.type)
        assertEquals(118L, hit.offset)
        // 200 lies before the first timestamp 1000, so the result is type -1 carrying that
        // timestamp.
        val before = seeker.searchForTimestamp(input, 200)
        assertEquals(-1 to 1000L, before.type to before.timestamp)
        // 9000000 lies after every pack, so the result is type -2 at offset 128, the end of the 28
        // bytes read from position 100.
        val after = seeker.searchForTimestamp(input, 9000000)
        assertEquals(-2 to 128L, after.type to after.offset)
        seeker.searchForTimestamp(input, 200)
        // onSeekFinished must empty the buffer held in secondary that the previous search filled.
        seeker.onSeekFinished()
        assertEquals(0, (seeker.secondary as ParsableByteArray).bytesLeft())
    }

    @Test
    fun userDataReaderMakesCaptionTracksAndConsumesGa94() {
        val format = TrackFormat(TrackFormatBuilder().apply { sampleMimeType = "application/cea-608"; language = "en" })
        val got = ArrayList<Any?>()
        val track = object : SampleOutput {
            override fun setFormat(format: TrackFormat) { got.add(format) }
            override fun sampleData(data: ParsableByteArray, length: Int, timeUs: Long) { got.add(length) }
        }
        val reader = MultiTypeHolder(listOf(format))
        // TrackIds(1, 0, 1) gives the track format the id 1/0, and the language en is copied from
        // the given format.
        reader.createTracks(object : OutputSink { override fun track(id: Int, type: Int) = track }, TrackIds(1, 0, 1))
        assertEquals("en", (got[0] as TrackFormat).language)
        assertEquals("1/0", (got[0] as TrackFormat).id)
        // Bytes 4 to 7 are the identifier the test name refers to; with byte 8 set to 3 the reader
        // writes a sample of length 2.
        val bytes = byteArrayOf(0, 0, 1, 0xB2.toByte(), 0x47, 0x41, 0x39, 0x34, 3, 9, 9)
        reader.consumeCaptions(5, ParsableByteArray().apply { reset(bytes.size, bytes) })
        assertEquals(2, got[1])
        // With byte 8 set to 4 the reader writes nothing, so got still holds only the format and
        // the first length.
        bytes[8] = 4
        reader.consumeCaptions(5, ParsableByteArray().apply { reset(bytes.size, bytes) })
        assertEquals(2, got.size)
    }

    @Test
    fun filterKeepsAtMostSevenPerKey() {
        // The key is each string's first character.
        val filter = MultiTypeHolder(selectors.KeySelector { (it as String)[0] })
        val batch = ItemList((1..9).map { "a$it" }.plus("b1").toMutableList<Any?>())
        // Of the nine a-items only a1 to a7 stay, and b1, under its own key, is kept.
        filter.filter(batch)
        assertEquals((1..7).map { "a$it" } + "b1", batch.items)
        // isSame compares keys, so a1 and a9 match while a1 and b1 do not.
        assertTrue(filter.isSame("a1", "a9"))
        assertFalse(filter.isSame("a1", "b1"))
    }

    @Test
    fun eventsContainOnlyFlaggedKeys() {
        val bits = SparseBooleanArray().apply { put(3, true) }
        val events = MultiTypeHolder(Flags(bits), SparseArray<Any>().apply { put(3, PlaybackEventInfo()) })
        // Only key 3 is set in the flags, so containsFlag is true for 3 and false for 4.
        assertTrue(events.containsFlag(3))
        assertFalse(events.containsFlag(4))
    }

    @Test
    fun scannerHandlerPublishesOnItsEventChannel() {
        val messenger = BinaryMessenger()
        val handler = MultiTypeHolder(messenger)
        // A Dart-side listener is opened on the scanner event channel; published events reach it
        // only after the main looper runs.
        val dart = messenger.listenFromDart("dev.example.mobile_scanner/scanner/event", null)
        handler.publishEvent(mapOf("name" to "torchState"))
        idleMainLooper()
        assertEquals(listOf(mapOf("name" to "torchState")), dart.values)
        // Cancelling from Dart must leave primary null.
        messenger.cancelFromDart("dev.example.mobile_scanner/scanner/event", null)
        assertNull(handler.primary)
    }

    @Test
    fun anchorWritesIdSideAndMargins() {
        val target = JsonObject(CharArray(0))
        val anchor = MultiTypeHolder(0, target)
        // The holder built with 0 writes top as id parent, side bottom and two zero numbers.
        MultiTypeHolder.applyAnchor(anchor, Anchor("parent", 1), 8f, 2)
        // The holder built with 1 writes the bottom entry with 8 as its third element, in the same
        // target object.
        MultiTypeHolder.applyAnchor(MultiTypeHolder(1, target), Anchor("x", 0), 8f, 0)
        assertEquals(listOf(JsonString("parent"), JsonString("bottom"), JsonNumber(0f), JsonNumber(0f)),
            (target.values["top"] as JsonContainer).elements)
        assertEquals(JsonNumber(8f), (target.values["bottom"] as JsonContainer).elements[2])
    }

    @Test
    fun rendererDispatcherPostsDisabledToListener() {
        val got = ArrayList<DecoderCounters>()
        val stats = DecoderCounters()
        // The disabled report is posted through the handler to the main looper, so the listener
        // sees it only after the looper idles.
        MultiTypeHolder(Handler(Looper.getMainLooper()), object : RendererListener {
            override fun onDisabled(stats: DecoderCounters) { got.add(stats) }
        }).reportDisabled(stats)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(stats), got)
    }

    @Test
    fun goalVariableAccessorPrintsNineStrengths() {
        val accessor = MultiTypeHolder(GoalRow())
        // With no variable set, the text is an empty bracket followed by null.
        assertEquals("[ ] null", accessor.toString())
        val variable = GoalVariable().apply { strengths[1] = 2f }
        accessor.primary = variable
        // With a variable set, all nine strengths print in order, here 2.0 at index 1, followed by
        // the variable itself.
        assertEquals("[ 0.0 2.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] $variable", accessor.toString())
    }

    @Test
    fun strongCacheKeepsSmallBitmapsAndSendsLargeOnesToWeakCache() {
        val weak = ArrayList<CacheKey>()
        // The budget is 1000; a 10x10 ARGB_8888 bitmap takes 400 bytes and a 20x20 one 1600.
        val cache = MultiTypeHolder(1000, object : WeakCache {
            override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) { weak.add(key) }
        })
        val small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        cache.set(CacheKey("s"), small, emptyMap<Any, Any>())
        assertSame(small, cache.get(CacheKey("s"))!!.bitmap)
        // The 1600-byte bitmap exceeds the budget, so key s is gone from the strong cache.
        cache.set(CacheKey("s"), Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), emptyMap<Any, Any>())
        assertNull(cache.get(CacheKey("s")))
        // s reaches the weak cache twice: once as the old small bitmap is replaced and once for
        // the oversized new one.
        assertEquals(listOf(CacheKey("s"), CacheKey("s")), weak)
        cache.set(CacheKey("t"), small, emptyMap<Any, Any>())
        // A trim at level 15 clears t from the strong cache.
        cache.trimMemory(15)
        assertNull(cache.get(CacheKey("t")))
    }

    @Test
    fun viewInfoStorePopsPostInfoOnceAndRemovesHolders() {
        val store = MultiTypeHolder(29)
        val holder = ViewHolderRef(View(context))
        val info = ItemInfo()
        store.putPostInfo(holder, info)
        // The stored info is returned only when flag 8 is asked for, and popping clears it, so the
        // second pop with 8 is null.
        assertNull(store.popInfo(holder, 4))
        assertSame(info, store.popInfo(holder, 8))
        assertNull(store.popInfo(holder, 8))
        (store.secondary as IdSparseArray).put(7, holder)
        // With the holder registered under id 7, removeHolder takes it out of the id array and
        // drops its stored info.
        store.putPostInfo(holder, info)
        store.removeHolder(holder)
        assertEquals(0, (store.secondary as IdSparseArray).size())
        assertNull(store.popInfo(holder, 8))
    }

    @Test
    fun depthSetsAddToMainSetUnlessLookaheadOneIsMeant() {
        val sets = MultiTypeHolder(30)
        val a = LayoutNode(1).apply { attached = true }
        val b = LayoutNode(2).apply { attached = true }
        assertFalse(sets.hasNodes())
        // b added with false is only in the main set, not the lookahead one.
        sets.addNode(b, false)
        assertFalse(sets.containsNode(b, true))
        assertTrue(sets.containsNode(b, false) && sets.hasNodes())
        // a added with true is in the lookahead set and in the main set as well.
        sets.addNode(a, true)
        assertTrue(sets.containsNode(a, true))
        // The main set is ordered by the number each node was built with, so a (1) precedes b (2)
        // though b was added first.
        assertEquals(listOf(a, b), ((sets.secondary as TaggedDispatcher).second as Set<*>).toList())
    }

    @Test
    fun spanLookupGrowsAndShifts() {
        val spans = MultiTypeHolder(3, false)
        spans.ensureCapacity(3)
        // ensureCapacity(3) leaves an array of 11 entries.
        assertEquals(11, (spans.primary as IntArray).size)
        (spans.primary as IntArray)[2] = 5
        val item = SpanItem(4)
        spans.secondary = arrayListOf(item)
        // Inserting 3 at position 2 moves the value 5 from index 2 to 5 and fills 2 to 4 with -1;
        // the item at 4 moves to 7.
        spans.shiftForInsert(2, 3)
        assertEquals(listOf(-1, -1, -1, 5), (spans.primary as IntArray).slice(2..5))
        assertEquals(7, item.position)
        // Removing the same 3 positions reverses this: 5 returns to index 2 and the item to 4.
        spans.shiftForRemove(2, 3)
        assertEquals(5, (spans.primary as IntArray)[2])
        assertEquals(4, item.position)
        // clear resets every entry to -1 but keeps the array.
        spans.clear()
        assertTrue((spans.primary as IntArray).all { it == -1 })
        // A holder built from these arguments drops both primary and secondary on clear.
        val dropped = MultiTypeHolder(IntArray(1), 14, Any()).apply { clear() }
        assertNull(dropped.primary ?: dropped.secondary)
    }

    @Test
    fun aesGcmSivBuilderNeedsValidSizeAndVariant() {
        val builder = MultiTypeHolder(5, false)
        // A 20-byte key size is refused; 32 is accepted.
        assertTrue(runCatching { builder.setKeySize(20) }.exceptionOrNull() is InvalidAlgorithmParameterException)
        builder.setKeySize(32)
        // build fails until a variant is set in secondary, then gives a key of size 32.
        assertTrue(runCatching { builder.build() }.exceptionOrNull() is GeneralSecurityException)
        builder.secondary = KeyVariant("NO_PREFIX")
        assertEquals(32, builder.build().keySize)
    }

    @Test
    fun streamSpecsWithoutNewUseCasesHaveNoLimit() {
        val calc = MultiTypeHolder(null, 30, null)
        val camera = object : cameraimpl.CameraDetails {
            override fun getCameraId() = "0"
            override fun getSensorRect() = null
        }
        val setup = object : cameraimpl.CameraSetup {
            override fun retrieveOption(option: Any?, defaultValue: Any?) = defaultValue
        }
        val range = android.util.Range(0, 0)
        // No use cases are given, so the result's max frame rate is Int.MAX_VALUE, meaning no
        // limit.
        val empty = calc.addUseCases(0, camera, ArrayList(), ArrayList(), setup, range, false)
        assertEquals(Int.MAX_VALUE, empty.maxFrameRate)
    }

    /**
     * Registers a service in the shadow package manager carrying one metadata entry, which the
     * discovery and registry code read.
     */
    private fun serviceWith(cls: Class<*>, key: String, value: String) {
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = cls.name
            metaData = Bundle().apply { putString(key, value) }
        })
    }

    @Test
    fun componentDiscoveryListsRegistrarsFromMetadata() {
        // The metadata key is a fixed prefix followed by x.Y, and the value must be the registrar
        // interface name for x.Y to be listed.
        serviceWith(TransportBackendDiscovery::class.java, "com.google.firebase.components:x.Y", "com.google.firebase.components.ComponentRegistrar")
        val found = MultiTypeHolder(context as Any, 31, ServiceClassHolder(TransportBackendDiscovery::class.java)).discoverRegistrars()
        assertEquals(listOf("x.Y"), found.map { it.name })
    }

    @Test
    fun backendRegistryCreatesNamedBackend() {
        // cct resolves before any metadata is registered.
        assertTrue(MultiTypeHolder(context as Any, 32, null).getBackendFactory("cct") is CctBackendFactory)
        // The metadata value lists names separated by a comma, so other resolves to the same
        // factory class while an unlisted name gives null.
        serviceWith(TransportBackendDiscovery::class.java, "backend:" + CctBackendFactory::class.java.name, "cct, other")
        val registry = MultiTypeHolder(context as Any, 32, null)
        assertTrue(registry.getBackendFactory("other") is CctBackendFactory)
        assertNull(registry.getBackendFactory("none"))
    }

    @Test
    fun fontCallbackGetsTypefaceOrFailureOnExecutor() {
        val got = ArrayList<Any>()
        val callback = object : FontCallback {
            override fun onTypefaceRetrieved(typeface: Typeface) { got.add(typeface) }
            override fun onTypefaceRequestFailed(reason: Int) { got.add(reason) }
        }
        // The executor runs each command at once, so delivery is synchronous.
        val wrapper = MultiTypeHolder(callback, 33, object : CallbackExecutor {
            override fun execute(command: Runnable) = command.run()
        })
        // A result with a typeface calls onTypefaceRetrieved; one with a null typeface calls
        // onTypefaceRequestFailed with its code, here 3.
        wrapper.deliverFontResult(FontResult(Typeface.DEFAULT, 0))
        wrapper.deliverFontResult(FontResult(null, 3))
        assertEquals(listOf(Typeface.DEFAULT, 3), got)
    }

    @Test
    fun billingCallWritesRequestAndUsesTransactionTwo() {
        val proxy = playservice.ServiceProxy("com.android.vending.billing.IInAppBillingService")
        val client = playservice.ServiceClient(proxy)
        MultiTypeHolder(playservice.RequestSession(), 34, playservice.RequestData(Bundle()))
            .accept(client, com.google.android.gms.tasks.TaskCompletionSource<Any?>())
        // One transaction with code 2; the parcel holds the interface token, a response binder and
        // an int of 1.
        val (code, parcel) = proxy.sent.single()
        assertEquals(2, code)
        parcel.setDataPosition(0)
        parcel.enforceInterface("com.android.vending.billing.IInAppBillingService")
        assertTrue(parcel.readStrongBinder() is playservice.ResponseBinder)
        assertEquals(1, parcel.readInt())
    }

    @Test
    fun dataSourceFactoryWrapsHttpSourceWithAppContext() {
        // The source keeps the application context rather than the wrapper it was given, and wraps
        // a base source.
        val source = MultiTypeHolder(ContextWrapper(context), 7).createSource() as ContextSource
        assertSame(context, source.context)
        assertNotNull(source.baseSource)
    }

    @Test
    fun hlsParserFactoryFiltersDelegateParsersByStreamKeys() {
        val media = object : ContentParser {}
        val default = object : ContentParser {}
        val keys = listOf("k")
        val factory = MultiTypeHolder(object : ParserFactory {
            override fun createMediaParser(main: MainPlaylist, previous: SegmentPlaylist?) = media
            override fun createDefaultParser() = default
        }, 36, keys)
        // Both parsers come back as FilteringContentParser around the delegate's own parser.
        val parsers = listOf(factory.createMediaParser(MainPlaylist(), null), factory.createDefaultParser()).map { it as FilteringContentParser }
        assertEquals(listOf(media, default), parsers.map { it.parser })
        // Each wrapper holds the same keys list instance, not a copy.
        assertTrue(parsers.all { it.streamKeys === keys })
    }

    @Test
    fun platformViewsGoToTheControllerThatOwnsThem() {
        val first = PlatformViewsController()
        val second = PlatformViewsController2()
        val owned = View(context)
        second.views[1] = owned
        first.views[2] = View(context)
        val delegator = MultiTypeHolder(first, 35, second)
        // View 1 is found in the second controller, which owns it.
        assertSame(owned, delegator.getPlatformViewById(1))
        // usesVirtualDisplay is false for the second controller's view and true for the first's.
        assertFalse(delegator.usesVirtualDisplay(1))
        assertTrue(delegator.usesVirtualDisplay(2))
        val bridge = AccessibilityBridge()
        // Attaching sets the bridge on both controllers, and detaching clears it from both.
        delegator.attachAccessibilityBridge(bridge)
        assertSame(bridge, first.accessibilityEventsDelegate.accessibilityBridge)
        assertSame(bridge, second.accessibilityEventsDelegate.accessibilityBridge)
        delegator.detachAccessibilityBridge()
        assertTrue(first.accessibilityEventsDelegate.accessibilityBridge == null && second.accessibilityEventsDelegate.accessibilityBridge == null)
    }
}
