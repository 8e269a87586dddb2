/*
 * Robolectric tests for DelegatingAdapter, whose constructor arguments decide which role an
 * instance plays: thread pool, version-state cache, data store wrapper, Blockstore call, completer
 * attachment, image reader, barcode source, receiver callback, media period callback, codec
 * enqueuer and cache editor. Each test builds one role around a stub or a Robolectric shadow, then
 * checks what the adapter forwards, converts or refuses.
 */
package app.adapter

import android.content.BroadcastReceiver
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Size
import android.view.Surface
import androidx.profileinstaller.ProfileInstallReceiver
import backup.BackupRequest
import barcode.Email
import barcode.Phone
import blockstore.BlockstoreClient
import blockstore.BlockstoreServiceProxy
import blockstore.ResultCallbackBinder
import cachestore.EntryEditor
import collectors.ForwardingCollector
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageQueue
import capture.ImageFrame
import capture.ProcessingRequest
import combined.ChainedFuture
import combined.CombinedFuture
import kotlinx.coroutines.flow.emptyFlow
import functions.BlockFunction
import futuresupport.Completer
import mediaperiod.MediaPeriodGroup
import mediasource.TrackGroupList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import shared.BarcodeParcel
import kotlin.coroutines.Continuation
import storage.EntryKey
import storage.EntryStore
import threads.NamedThreadFactory
import media.TrackGroup
import versioning.FinalVersion
import versioning.PendingVersion
import versioning.TaskManager
import versioning.UnknownVersion
import versioning.VersionCheck
import vision.ScannerOptions
import vision.ScannerType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DelegatingAdapterTest {
    @Test
    fun workerPoolRunsEachTaskOnAFactoryThread() {
        // The pool is reached through the delegate property; every task must run on a thread made
        // by the given factory, whose names start with its prefix and a dash.
        val pool = DelegatingAdapter(NamedThreadFactory("worker")).delegate as ThreadPoolExecutor
        val names = ArrayList<String>()
        // The latch waits for both tasks, and names is shared across pool threads, so each add is
        // synchronized.
        val latch = CountDownLatch(2)
        repeat(2) { pool.execute { synchronized(names) { names.add(Thread.currentThread().name) }; latch.countDown() } }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(names.all { it.startsWith("worker-") })
        pool.shutdown()
    }

    @Test
    fun stateCacheReplacesOnlyByNewerVersionAndKeepsFinal() {
        val cache = DelegatingAdapter(17)
        // Before any update the state is the UnknownVersion singleton, compared by identity.
        assertSame(UnknownVersion.instance, cache.getState())
        val v2 = VersionCheck("a", 2)
        cache.updateState(v2)
        // A second check with the same version 2 does not replace the stored one, so v2 is still
        // returned.
        cache.updateState(VersionCheck("b", 2))
        assertSame(v2, cache.getState())
        val failed = PendingVersion(null, 3)
        // A PendingVersion with the higher version 3 replaces v2, even with a null payload.
        cache.updateState(failed)
        assertSame(failed, cache.getState())
        val final = FinalVersion(null)
        cache.updateState(final)
        // Once a FinalVersion is stored, even version 9 leaves it in place.
        cache.updateState(VersionCheck("c", 9))
        assertSame(final, cache.getState())
    }

    @Test
    fun dataStoreForwardsFlowAndWrapsUpdateBlock() {
        val flow = emptyFlow<Any?>()
        val block = object : BlockFunction {}
        var got: BlockFunction? = null
        // The stub records the block it is given and returns a marker, so the test can see that
        // collect returns the delegate's result unchanged.
        val store = DelegatingAdapter(object : TaskManager {
            override fun getFlow() = flow
            override fun collect(block: BlockFunction?, continuation: Continuation<*>?): Any? { got = block; return "done" }
        }, 20)
        assertSame(flow, store.getFlow())
        assertEquals("done", store.collect(block, null))
        // The caller's block reaches the delegate wrapped in a ForwardingCollector rather than as
        // is.
        assertSame(block, (got as ForwardingCollector).block)
    }

    @Test
    fun blockstoreCallSendsRequestWithTransactionTen() {
        val proxy = BlockstoreServiceProxy()
        val client = BlockstoreClient(proxy)
        DelegatingAdapter(null, BackupRequest("key")).accept(client, com.google.android.gms.tasks.TaskCompletionSource<Any?>())
        // The proxy records each transaction code with its parcel; one call must produce exactly
        // one transaction.
        val (code, parcel) = proxy.sent.single()
        assertEquals(10, code)
        // The parcel is rewound and read back in write order: interface token, callback binder, an
        // int of 1, then the request's key string.
        parcel.setDataPosition(0)
        parcel.enforceInterface("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
        assertTrue(parcel.readStrongBinder() is ResultCallbackBinder)
        assertEquals(1, parcel.readInt())
        assertEquals("key", parcel.readString())
    }

    @Test
    fun completerIsAttachedOnlyOnce() {
        val chain = ChainedFuture()
        val adapter = DelegatingAdapter(chain, 11)
        val completer = Completer()
        // The first attach returns a description starting with FutureChain[ and stores the
        // completer on the chain.
        assertTrue((adapter.attachCompleter(completer) as String).startsWith("FutureChain["))
        // A second attach must fail with IllegalStateException and leave the first completer in
        // place.
        assertTrue(runCatching { adapter.attachCompleter(Completer()) }.exceptionOrNull() is IllegalStateException)
        assertSame(completer, chain.completer)
        val list = DelegatingAdapter(CombinedFuture(), 12)
        // A CombinedFuture adapter describes itself as ListFuture[ followed by the adapter's own
        // string form.
        assertEquals("ListFuture[$list]", list.attachCompleter(completer))
    }

    @Test
    fun imageReaderWrapsImagesAndReportsItself() {
        var listener: ImageAvailableListener? = null
        val frame = object : ImageFrame {
            override fun getWidth() = 4
            override fun getHeight() = 3
            override fun getImageInfo() = object : ImageFrame.Info { override fun getTimestamp() = 99L }
        }
        // The stub queue returns a fixed frame for the latest image, null for the next one, and
        // keeps whatever listener is set on it.
        val reader = DelegatingAdapter(object : ImageQueue {
            override fun acquireLatestImage() = frame
            override fun acquireNextImage() = null
            override fun close() {}
            override fun getHeight() = 3
            override fun getWidth() = 4
            override fun getImageFormat() = 35
            override fun getMaxImages() = 2
            override fun getSurface(): Surface? = null
            override fun setOnImageAvailableListener(l: ImageAvailableListener?, executor: Executor?) { listener = l }
            override fun clearOnImageAvailableListener() {}
        }, 10)
        val image = reader.acquireLatestImage()!!
        // The wrapped image takes its size from the frame's width 4 and height 3, and its
        // timestamp 99 from the frame's image info.
        assertEquals(Size(4, 3), image.size)
        assertEquals(99L, image.info.result.timestamp)
        // A null from the queue stays null instead of being wrapped.
        assertNull(reader.acquireNextImage())
        var reported: ImageQueue? = null
        // The listener the adapter installs on the queue must call the caller's listener, and the
        // queue reported there is the adapter itself.
        reader.setOnImageAvailableListener({ reported = it }, null)
        listener!!.onImageAvailable(reader)
        assertSame(reader, reported)
    }

    @Test
    fun finishProcessingReleasesThenCompletes() {
        val completer = Completer()
        // release records whether the completer was still pending, so the final assertion proves
        // release runs before completion.
        val request = object : ProcessingRequest(completer) {
            override fun release() { released = !completer.done }
        }
        DelegatingAdapter(request, 13).finishProcessing()
        assertTrue(request.released && completer.done)
    }

    @Test
    fun barcodeSourceConvertsParcelValues() {
        val parcel = BarcodeParcel().apply {
            sms = BarcodeParcel.SmsParcel().apply { message = "hi"; phoneNumber = "+1" }
            // Corner points (1,5) and (4,2) give the bounding box from each axis's minimum and
            // maximum: left 1, top 2, right 4, bottom 5.
            cornerPoints = arrayOf(Point(1, 5), Point(4, 2))
            contactInfo = BarcodeParcel.ContactParcel().apply {
                organization = "org"
                phones = arrayOf(BarcodeParcel.PhoneParcel().apply { number = "1"; type = 2 }, null)
                emails = arrayOf(null, BarcodeParcel.EmailParcel().apply { type = 1; address = "a@b" })
            }
        }
        val source = DelegatingAdapter(parcel, 14)
        val sms = source.getSms()!!
        // The SMS value carries kind 16, the message as primary and the phone number as secondary.
        assertEquals(16 to "hi", sms.kind to sms.primary)
        assertEquals("+1", sms.secondary)
        assertEquals(Rect(1, 2, 4, 5), source.getBoundingBox())
        // Contact values are positional: the first three slots hold null, the organization and
        // null.
        val contact = source.getContactInfo()!!.values
        assertEquals(listOf(null, "org", null), contact.take(3))
        // Null phone and email entries are dropped, so only number 1 and address a@b remain; slot
        // 5 is an empty list.
        assertEquals(listOf("1"), (contact[3] as List<Phone>).map { it.number })
        assertEquals(listOf("a@b"), (contact[4] as List<Email>).map { it.address })
        assertEquals(emptyList<Any>(), contact[5])
        // No email was set in the parcel, so getEmail gives null.
        assertNull(source.getEmail())
    }

    @Test
    fun logEventRecordsScannerTypeAndOptions() {
        val options = ScannerOptions(256)
        // The log event's builder carries the scanner type derived from the options and a record
        // holding the very same options object.
        val builder = DelegatingAdapter(options, 15).createLogEvent().builder!!
        assertEquals(ScannerType.TYPE_THIN, builder.scannerType)
        assertSame(options, (builder.optionsRecord as vision.OptionsRecord).builder.options)
    }

    @Test
    fun installResultIsHandedToReceiver() {
        val receiver = ProfileInstallReceiver()
        // The receiver needs a pending result before a result code can be set on it, since
        // BroadcastReceiver throws otherwise.
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0))
        val adapter = DelegatingAdapter(receiver, 16)
        // The code is passed on even when an exception comes with it.
        adapter.onResultReceived(7, RuntimeException())
        assertEquals(7, receiver.resultCode)
        adapter.onResultReceived(42, null)
        assertEquals(42, receiver.resultCode)
    }

    @Test
    fun hlsPeriodMergesTrackGroupsWhenLastWrapperIsPrepared() {
        val groups = List(5) { TrackGroup(0) }
        val prepared = ArrayList<MediaPeriodGroup>()
        // Two stream wrappers, so the callback is told of preparation only after onPrepared has
        // arrived twice.
        val period = MediaPeriodGroup(listOf(
            MediaPeriodGroup.StreamWrapper(TrackGroupList(groups[0], groups[1])),
            MediaPeriodGroup.StreamWrapper(TrackGroupList(groups[2], groups[3], groups[4]))
        ), object : MediaPeriodGroup.Callback {
            override fun onPrepared(period: MediaPeriodGroup) { prepared.add(period) }
            override fun onContinueLoadingRequested(period: MediaPeriodGroup) { prepared.add(period) }
        })
        val adapter = DelegatingAdapter(period, 18)
        adapter.onPrepared()
        assertTrue(prepared.isEmpty())
        adapter.onPrepared()
        assertEquals(listOf(period), prepared)
        // The merged track groups keep wrapper order, giving groups 0 to 4 in sequence.
        assertEquals(groups, (0 until 5).map { period.trackGroups!!.get(it) })
        // Continue-loading requests are forwarded to the same callback at once, with no counting.
        adapter.onContinueLoadingRequested(null)
        assertEquals(listOf(period, period), prepared)
    }

    @Test
    fun enqueuerQueuesInputFromOffsetZero() {
        // The shadow codec copies each input buffer to its output, so the output's size, time and
        // flags show what queueInputBuffer sent.
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(8, 8) { input, output -> output.put(input) })
        val codec = MediaCodec.createDecoderByType("audio/raw")
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0)
        codec.start()
        val index = codec.dequeueInputBuffer(0)
        codec.getInputBuffer(index)!!.put(byteArrayOf(1, 2, 3))
        // Queues 3 bytes from offset 0 with the end-of-stream flag at presentation time 1234 µs.
        DelegatingAdapter(codec, 21).queueInputBuffer(index, 3, MediaCodec.BUFFER_FLAG_END_OF_STREAM, 1234)
        val info = MediaCodec.BufferInfo()
        // Output may need more than one dequeue attempt; up to three are tried and the first
        // non-negative index is used.
        generateSequence { codec.dequeueOutputBuffer(info, 0) }.take(3).first { it >= 0 }
        assertEquals(listOf(3, 1234L, MediaCodec.BUFFER_FLAG_END_OF_STREAM), listOf(info.size, info.presentationTimeUs, info.flags))
    }

    @Test
    fun diskCacheEditorCommitsAndReadsSnapshot() {
        val store = EntryStore()
        val key = EntryKey("k")
        // Reading a snapshot through the editor must return an entry holding the same key object.
        assertSame(key, DelegatingAdapter(EntryEditor(store, key), 19).readSnapshot()!!.entry)
    }

    @Test
    fun dtmfCharsAreDigitsHashAndStar() {
        // Digits, # and * are accepted; / and : sit just below 0 and just above 9 in ASCII, so
        // rejecting them checks the range edges, along with a letter and +.
        assertTrue("0123456789#*".all { DelegatingAdapter.isDtmfChar(it.code) })
        assertFalse("/:A+".any { DelegatingAdapter.isDtmfChar(it.code) })
    }
}
