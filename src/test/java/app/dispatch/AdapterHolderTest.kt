/*
 * Checks AdapterHolder, whose behaviour depends on which object it is constructed from: camera
 * feature checks, barcode parcels, Parcel writes, track labels, RecyclerView children,
 * image-format support, layout bounds, block-store requests, futures, WebVTT parsing,
 * camera-presence updates, bitmap forwarding and flings. Each test builds its own holder and
 * asserts only what that one adapter produces. The shared Robolectric context supplies views,
 * resources and the package name.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import animation.DecaySpec
import app.media.ParsableByteArray
import app.subtitle.OutputOptions
import com.google.android.gms.tasks.TaskCompletionSource
import blockstore.BlockstoreClient
import blockstore.BlockstoreServiceProxy
import blockstore.ResultCallbackBinder
import cameraimpl.CameraDetails
import camera.CameraIdsListener
import camera.CameraPresenceProvider
import concurrent.ListenableFuture
import feature.Feature
import featuretype.FeatureType
import media.TrackFormat
import functions.ValueCallback
import imageload.ImageRequest
import imaging.BitmapHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import messages.MessageBuilder
import recycler.LayoutHost
import recycler.RecyclerLayoutParams
import resolve.Resolved
import scroll.ScrollScope
import session.CameraSession
import shared.BarcodeParcel
import storage.StoreRequest
import subtitle.CuesWithTiming
import usecase.CameraIdentifier
import usecase.CaptureUseCase
import usecase.PreviewUseCase
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

@RunWith(RobolectricTestRunner::class)
class AdapterHolderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun namesTheUseCaseAFeatureNeeds() {
        val imageFormat = Feature(FeatureType.IMAGE_FORMAT, "JPEG_R")
        // The JPEG_R image format needs an image capture use case, so preview alone yields reason
        // "IMAGE_CAPTURE" and a capture use case yields null; HLG with only capture yields
        // "PREVIEW or VIDEO_CAPTURE".
        assertEquals("IMAGE_CAPTURE", AdapterHolder.getUnsupportedReason(imageFormat, listOf(PreviewUseCase()))!!.reason)
        assertNull(AdapterHolder.getUnsupportedReason(imageFormat, listOf(CaptureUseCase())))
        val hdr = Feature(FeatureType.DYNAMIC_RANGE, "HLG")
        assertEquals("PREVIEW or VIDEO_CAPTURE", AdapterHolder.getUnsupportedReason(hdr, listOf(CaptureUseCase()))!!.reason)
    }

    @Test
    fun resolvesFeatureGroupsInPriorityOrder() {
        val hlg = Feature(FeatureType.DYNAMIC_RANGE, "HLG")
        val hdr10 = Feature(FeatureType.DYNAMIC_RANGE, "HDR10")
        val fps60 = Feature(FeatureType.FPS_RANGE, 60)
        val unsupported = Feature(FeatureType.VIDEO_STABILIZATION, "ON")
        val holder = AdapterHolder(object : CameraDetails {
            override fun getCameraId() = "0"
            override fun getSensorRect() = null
            override val supportedFeatures = setOf(hlg, hdr10, fps60)
        })
        // Groups are tried in this order: the unsupported stabilization is skipped, hlg is taken,
        // hdr10 shares hlg's type and is left out, and fps60 is added, giving {hlg, fps60}.
        val prioritized = arrayListOf<Collection<Feature>>(listOf(unsupported), listOf(hlg), listOf(hdr10), listOf(fps60))
        val result = holder.resolveFeatureGroup(CameraSession(emptySet(), emptyList()), prioritized, 0, emptyList())
        assertEquals(setOf(hlg, fps60), (result as Resolved).group.features)
    }

    @Test
    fun readsBarcodeValuesFromTheParcel() {
        val parcel = BarcodeParcel()
        parcel.cornerPoints = arrayOf(Point(10, 20), Point(30, 5))
        parcel.contactInfo = BarcodeParcel.ContactParcel().apply {
            phones = arrayOf(null, BarcodeParcel.PhoneParcel().apply { number = "555"; type = 2 })
        }
        val holder = AdapterHolder(parcel)
        // The box spans the smallest and largest corner coordinates: x from 10 to 30 and y from 5
        // to 20.
        assertEquals(Rect(10, 5, 30, 20), holder.boundingBox())
        // The null phone entry is dropped, leaving one; unset lists come back empty (index 4) and
        // unset objects come back null (index 0).
        val phones = holder.contactInfo()!!.values[3] as List<*>
        assertEquals("555", (phones.single() as barcode.Phone).number)
        assertTrue((holder.contactInfo()!!.values[4] as List<*>).isEmpty())
        assertNull(holder.contactInfo()!!.values[0] as MessageBuilder?)
    }

    @Test
    fun encodesATextUnitIntoAParcel() {
        val parcel = Parcel.obtain()
        // The high word (1) is written as a byte, followed by the low 32 bits read as a float, 12.
        AdapterHolder(parcel).writeFlags(0x100000000L or 12f.toRawBits().toLong())
        parcel.setDataPosition(0)
        assertEquals(1.toByte(), parcel.readByte())
        assertEquals(12f, parcel.readFloat(), 0f)
        parcel.recycle()
    }

    @Test
    fun joinsTheTrackLanguageAndRoleLabels() {
        val format = TrackFormat().apply { language = "fr"; roleFlags = 2 or 8 or 64 }
        // The language's display name comes first, followed by one label for each of the three
        // role bits, all joined with ", ".
        assertEquals("French, Alternate, Commentary, CC", AdapterHolder(context.resources).getTrackLabel(format))
    }

    @Test
    fun removedChildReportsItsDetach() {
        val detached = ArrayList<RecyclerView.ViewHolder>()
        val recyclerView = RecyclerView(context)
        recyclerView.q0 = object : RecyclerView.Adapter() {
            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
                detached.add(holder)
            }
        }
        val child = View(context)
        val holder = RecyclerView.ViewHolder(child)
        recyclerView.addView(child, RecyclerLayoutParams(10, 10).also { it.holder = holder })
        // Removing the child also reports its ViewHolder, taken from the layout params, to the
        // adapter held in q0 as detached.
        AdapterHolder(recyclerView).removeChildAt(0)
        assertEquals(0, recyclerView.childCount)
        assertEquals(listOf(holder), detached)
    }

    @Test
    fun flagsWhichImageFormatsDecode() {
        val holder = AdapterHolder()
        fun support(mime: String) = holder.getStream(TrackFormat().apply { sampleMimeType = mime })
        // A PNG MIME type gives 4, an unknown image type 1, and a non-image type 0.
        assertEquals(4, support("image/png"))
        assertEquals(1, support("image/x-unknown"))
        assertEquals(0, support("video/mp4"))
    }

    @Test
    fun measuresChildAndParentBounds() {
        val child = View(context)
        child.layoutParams = RecyclerLayoutParams(100, 10).apply { leftMargin = 4; rightMargin = 4; decorInsets.set(8, 0, 8, 0) }
        child.layout(100, 0, 200, 10)
        val holder = AdapterHolder(LayoutHost(1080, 16, 16, listOf(child)))
        // Start is left minus margin minus decor inset, 100-4-8=88; end is 200+4+8=212; the parent
        // edges are 16 and 1080-16=1064.
        assertEquals(88, holder.getChildStart(holder.getChildAt(0)))
        assertEquals(212, holder.getChildEnd(child))
        assertEquals(16, holder.getParentStart())
        assertEquals(1064, holder.getParentEnd())
    }

    @Test
    fun sendsTheBlockStoreRequest() {
        val service = BlockstoreServiceProxy()
        val request = StoreRequest(byteArrayOf(1, 2), "key")
        AdapterHolder(request).accept(BlockstoreClient(service), TaskCompletionSource<Any?>())
        // Transaction 12 carries the interface token, a callback binder, an int 1, the bytes and
        // the key, in that order.
        val (code, parcel) = service.sent.single()
        assertEquals(12, code)
        parcel.setDataPosition(0)
        parcel.enforceInterface("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
        assertTrue(parcel.readStrongBinder() is ResultCallbackBinder)
        assertEquals(1, parcel.readInt())
        assertEquals(listOf<Byte>(1, 2), parcel.createByteArray()!!.toList())
        assertEquals("key", parcel.readString())
    }

    @Test
    fun wrapsASyncFunctionAsAFuture() {
        // The synchronous result is wrapped in a future that is already done.
        val future: ListenableFuture = AdapterHolder(function.SyncFunction { "$it!" }).apply("x")
        assertTrue(future.isDone)
        assertEquals("x!", future.get())
    }

    @Test
    fun parsesMp4EmbeddedWebvttCues() {
        // Each box is a 4-byte big-endian size that counts its 8-byte header, then the 4-character
        // type, then the body.
        fun box(type: String, body: ByteArray) =
            ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val cue = box("vttc", box("sttg", "align:start line:0".toByteArray()) + box("payl", " <b>Hi</b> &amp; bye ".toByteArray()))
        val sample = byteArrayOf(9, 9) + cue + box("vtte", ByteArray(0))
        val out = ArrayList<Any?>()
        // The two leading bytes are skipped through the offset and length; the empty vtte box adds
        // no cue, and the payload is trimmed, stripped of tags and unescaped to "Hi & bye".
        AdapterHolder(7).parse(sample, 2, sample.size - 2, OutputOptions()) { out.add(it) }
        val cues = (out.single() as CuesWithTiming).cues
        assertEquals("Hi & bye", cues.single().text.toString())
        assertEquals(mapOf("align" to "start", "line" to "0"), cues.single().settings)
    }

    @Test
    fun providesThePackageName() {
        assertEquals(context.packageName, AdapterHolder(app.inject.Provider { context }).get())
    }

    @Test
    fun updatesCameraIdsThroughRepositoryAndListeners() {
        val seen = ArrayList<String>()
        val provider = CameraPresenceProvider()
        provider.active.set(true)
        provider.cameraFactory = object : CameraPresenceProvider.Factory {
            var ids: List<String> = emptyList()
            override fun updateCameraIds(ids: List<String>) { this.ids = ids }
            override fun availableCameraIds(): Iterable<String> = ids
        }
        provider.cameraRepository = object : CameraIdsListener {
            override fun onCameraIdsUpdated(ids: List<String>) { seen.add("repository $ids") }
        }
        provider.listeners.add(object : CameraIdsListener {
            override fun onCameraIdsUpdated(ids: List<String>) { seen.add("listener $ids") }
        })
        // New ids go to the camera factory first; the repository and then each listener are told
        // [0, 1], and currentIdentifiers is replaced.
        AdapterHolder(provider).onNewData(listOf(CameraIdentifier(listOf("0"), null), CameraIdentifier(listOf("1"), null)))
        assertEquals(listOf("repository [0, 1]", "listener [0, 1]"), seen)
        assertEquals(listOf("0", "1"), provider.currentIdentifiers.map { it.id() })
    }

    @Test
    fun rollsBackWhenAListenerFailsAndRefreshesOnErrors() {
        val seen = ArrayList<String>()
        var refreshes = 0
        val provider = object : CameraPresenceProvider() {
            override fun onCameraAdded(id: String) { seen.add("added $id") }
            override fun onCameraRemoved(id: String) { seen.add("removed $id") }
        }
        provider.active.set(true)
        provider.session = object : CameraPresenceProvider.Session { override fun refresh() { refreshes++ } }
        provider.currentIdentifiers = listOf(CameraIdentifier(listOf("0"), null))
        provider.cameraFactory = object : CameraPresenceProvider.Factory {
            override fun updateCameraIds(ids: List<String>) {}
            override fun availableCameraIds(): Iterable<String> = listOf("1")
        }
        provider.cameraRepository = object : CameraIdsListener {
            override fun onCameraIdsUpdated(ids: List<String>) { seen.add("repository $ids") }
        }
        provider.listeners.add(object : CameraIdsListener {
            override fun onCameraIdsUpdated(ids: List<String>) { seen.add("listener $ids"); error("failed") }
        })
        val holder = AdapterHolder(provider)
        holder.onNewData(emptyList<CameraIdentifier>())
        // The listener fails after the repository has taken [1], so the previous ids are restored:
        // the repository is told [0] again, camera 0 is re-added, camera 1 is removed and
        // currentIdentifiers goes back to [0].
        assertEquals(listOf("removed 0", "repository [1]", "listener [1]", "repository [0]", "added 0", "removed 1"), seen)
        assertEquals(listOf("0"), provider.currentIdentifiers.map { it.id() })
        // An error triggers one session refresh.
        holder.onError(IllegalStateException())
        assertEquals(1, refreshes)
    }

    @Test
    fun forwardsLoadedBitmapsWithTheirSize() {
        var stored = -1
        val holder = AdapterHolder(object : BitmapHandler {
            override fun handleBitmap(request: ImageRequest?, bitmap: Bitmap?, extras: MutableMap<*, *>?, size: Int) {
                stored = size
            }
        })
        holder.onBitmapLoaded(ImageRequest("k"), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null)
        // A 4x4 ARGB_8888 bitmap uses 4 bytes per pixel, so its size is 16*4=64.
        assertEquals(64, stored)
        assertNull(holder.resultFor(ImageRequest("k")))
    }

    @Test
    fun flingStartsFromRestWithTheVelocity() {
        var result: DecayResult? = null
        val holder = AdapterHolder(object : DecaySpec {})
        suspend { holder.performFling(object : ScrollScope {}, 120f, 300f, object : ValueCallback {}) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { result = it.getOrThrow() })
        // The resulting state starts at value 0 and carries the velocity of 300 that was passed
        // in.
        assertEquals(0f, result!!.state.value, 0f)
        assertEquals(300f, result!!.state.velocity, 0f)
    }
}
