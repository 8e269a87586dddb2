/*
 * Implements many unrelated interfaces in one class, but each instance serves only one role: every
 * method casts the single delegate object to the type that role needs. The constructors fix both
 * the integer kind and the delegate, either building it themselves (sets, a state flow,
 * accessibility or keyboard helpers, a thread pool) or taking it from the caller. Barcode
 * accessors copy fields of a parsed scan parcel into result value types, image-queue methods
 * forward to an image reader and pass acquired frames through wrapImage, and codec methods forward
 * to MediaCodec. The rest handle media-period preparation, versioned state updates, a blockstore
 * binder call, profile-installer logging and completer attachment, and calling a method meant for
 * another kind fails at its cast.
 */
package app.adapter

import accessibility.NodeInfo
import accessibility.ProviderApi26
import accessibility.ProviderLegacy
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import app.collection.MutableVector
import backup.BackupRequest
import barcode.Address as AddressInfo
import barcode.CalendarDateTime as DateTimeInfo
import barcode.Email as EmailInfo
import geo.GeoPoint as GeoInfo
import barcode.DriverLicense as LicenseInfo
import barcode.Phone as PhoneInfo
import blockstore.BlockstoreApi
import blockstore.BlockstoreClient
import blockstore.BlockstoreServiceProxy
import parcels.ParcelHelper
import blockstore.ResultCallbackBinder
import cachestore.EntryEditor
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageQueue
import cameraimpl.TagSet
import capture.ImageFrame
import capture.ProcessingRequest
import capture.WrappedImage
import codec.BufferEnqueuer
import collectors.ForwardingCollector
import combined.ChainedFuture
import combined.CombinedFuture
import crypto.SampleCryptoInfo
import detection.DetectorUtils
import diagnostics.InstallCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import forwarding.ImageListenerForwarder
import frameinfo.FrameInfo
import functions.BlockFunction
import futuresupport.Completer
import futuresupport.CompleterResolver
import app.camera.holder.MultiTypeHolder
import io.flutter.view.w_2
import legacyinsets.KeyboardControllerLegacy
import bookmark.UrlBookmark as LinkInfo
import mediaperiod.MediaPeriodGroup
import mediasource.LoadingSource
import mediasource.PeriodCallback
import mediasource.TrackGroupList
import messages.MessageBuilder
import nodes.NodeEntry
import cameraimpl.ImageQueue as ImageReaderDelegate
import app.tasks.RemoteCall
import results.ResultEntry
import scan.ScannedCodeSource
import storage.EntryKey
import storage.EntrySnapshot
import storage.EntryStore
import kotlin.coroutines.Continuation
import tagging.TimestampedInfo
import com.google.android.gms.tasks.TaskCompletionSource
import threads.NamedThreadFactory
import media.TrackGroup
import versioning.FinalVersion
import versioning.PendingVersion
import versioning.TaskManager
import versioning.UnknownVersion
import versioning.VersionCheck
import versioning.VersionInfo
import vision.LogEventFactory
import vision.OptionsRecord
import vision.OptionsRecordBuilder
import shared.BarcodeParcel as ScanResultParcel
import vision.ScannerOptions
import vision.ScannerType
import util.Checks
import windowinsets.KeyboardControllerImpl30
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Adapter whose behaviour depends on [kind]; each kind forwards to a different [delegate]. */
open class DelegatingAdapter : ImageQueue, CompleterResolver, w_2, InstallCallback, LogEventFactory,
    ScannedCodeSource, PeriodCallback, RemoteCall, TaskManager, BufferEnqueuer {

    /** Selects which delegate type and behaviour this instance uses. */
    @JvmField
    val kind: Int

    /**
     * Its runtime type depends on kind, and each method casts it unchecked, so a method meant for
     * another kind throws ClassCastException.
     */
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The api argument is not stored; only the request is kept, and accept later writes it into
     * the binder call.
     */
    constructor(api: BlockstoreApi?, request: BackupRequest?) {
        kind = 23
        delegate = request
    }

    /**
     * Picks a default delegate from kind: 6 gets an accessibility provider chosen by API level (O
     * and above gets the API 26 variant), 8 a vector presized to 16 entries, 17 a state flow that
     * starts at UnknownVersion, and every unlisted kind a plain HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            3 -> LinkedHashSet<Any?>()
            6 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ProviderApi26(this)
            } else {
                ProviderLegacy(this)
            }
            8 -> MutableVector(arrayOfNulls<NodeEntry>(16))
            17 -> MutableStateFlow<Any?>(UnknownVersion.instance)
            else -> HashSet<Any?>()
        }
    }

    constructor(view: View) {
        kind = 4
        // On API 30 (R) and above the controller also gets the view assigned after construction;
        // the legacy controller receives it only through its constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = KeyboardControllerImpl30(view, 5)
            controller.view = view
            delegate = controller
        } else {
            delegate = KeyboardControllerLegacy(view, 5)
        }
    }

    constructor(threadFactory: NamedThreadFactory) {
        kind = 2
        // Zero core threads, an unbounded maximum and a SynchronousQueue mean each task goes
        // straight to an idle thread or a new one is created, and idle threads end after 60
        // seconds.
        delegate = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    override fun getRawBytes(): ByteArray? {
        return (delegate as ScanResultParcel).rawBytes
    }

    override fun getCornerPoints(): Array<Point>? {
        return (delegate as ScanResultParcel).cornerPoints
    }

    override fun getEmail(): EmailInfo? {
        val email = (delegate as ScanResultParcel).email
        if (email == null) {
            return null
        }
        // The mapped email keeps the parcel's field order: type, address, subject, body.
        return EmailInfo(email.type, email.address, email.subject, email.body)
    }

    override fun getGeoPoint(): GeoInfo? {
        val geoPoint = (delegate as ScanResultParcel).geoPoint
        if (geoPoint != null) {
            return GeoInfo(geoPoint.lat, geoPoint.lng)
        }
        return null
    }

    override fun getMaxImages(): Int {
        return (delegate as ImageReaderDelegate).getMaxImages()
    }

    /**
     * ResultEntry takes encryptionType first, then ssid and password, which differs from the order
     * they are read here.
     */
    override fun getWifi(): ResultEntry? {
        val wifi = (delegate as ScanResultParcel).wifi
        if (wifi != null) {
            val ssid = wifi.ssid
            val password = wifi.password
            val encryptionType = wifi.encryptionType
            return ResultEntry(encryptionType, ssid, password)
        }
        return null
    }

    override fun acquireNextImage(): WrappedImage? {
        // A null frame from the reader stays null, because wrapImage returns null for null input.
        return wrapImage((delegate as ImageReaderDelegate).acquireNextImage())
    }

    open fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

    /**
     * The commit and the lookup run under the store's own lock, so no other code locking the same
     * store can change the entry between them; a missing entry yields null instead of an empty
     * snapshot.
     */
    fun readSnapshot(): EntrySnapshot? {
        val editor = delegate as EntryEditor
        val store = editor.store as EntryStore
        val entry = synchronized(store) {
            editor.commit(true)
            store.get((editor.entryKey as EntryKey).key)
        }
        if (entry != null) {
            return EntrySnapshot(entry)
        }
        return null
    }

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    open fun findFocus(): NodeInfo? {
        return null
    }

    fun getState(): VersionInfo {
        return (delegate as MutableStateFlow<*>).value as VersionInfo
    }

    /**
     * Each prepared stream wrapper calls this once; only the call that brings pendingPrepareCount
     * to zero or below goes on to build the track list.
     */
    fun onPrepared() {
        val period = delegate as MediaPeriodGroup
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // First pass only sums group counts so the array can be sized exactly; for wrappers with
        // 2, 0 and 1 groups total is 3 and slots fill as wrapper 1's two groups then wrapper 3's
        // one.
        var total = 0
        for (wrapper in period.streamWrappers) {
            wrapper.assertPrepared()
            total += wrapper.trackGroups.length
        }
        val groups = arrayOfNulls<TrackGroup>(total)
        var index = 0
        for (wrapper in period.streamWrappers) {
            wrapper.assertPrepared()
            val count = wrapper.trackGroups.length
            var i = 0
            while (i < count) {
                wrapper.assertPrepared()
                groups[index] = wrapper.trackGroups.get(i)
                i++
                index++
            }
        }
        // The merged list must be stored on the period before the callback fires, since the
        // callback receives the period.
        period.trackGroups = TrackGroupList(*groups)
        period.callback.onPrepared(period)
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Replaces the current state with [newState]; a versioned state is only replaced by a newer
     * version and a final state is never replaced.
     */
    fun updateState(newState: VersionInfo) {
        // Lock-free update: read the value, decide the successor, and retry only if another thread
        // changed the flow between the read and compareAndSet.
        val flow = delegate as MutableStateFlow<Any?>
        var current: Any?
        var next: VersionInfo
        do {
            current = flow.value
            next = current as VersionInfo
            // Pending and unknown states are always replaced by newState.
            if (next !is PendingVersion && next != UnknownVersion.instance) {
                // Any state that is not pending, unknown, a version check or final is an
                // unexpected type and aborts the update.
                if (next !is VersionCheck) {
                    if (next !is FinalVersion) {
                        throw NoWhenBranchMatchedException()
                    }
                    // In a do-while, continue jumps to the loop test with next still equal to
                    // current, so a final state is written back unchanged and the loop ends.
                    continue
                }
                // A version check is replaced only by a strictly newer version: with current
                // version 5, a new state of version 5 is kept out and version 6 wins.
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    override fun createLogEvent(): ResultEntry {
        val builder = MessageBuilder(0)
        // The scanner type recorded in the log event depends on whether DetectorUtils reports the
        // thick client in use.
        val type = if (DetectorUtils.useThickClient()) ScannerType.TYPE_THICK else ScannerType.TYPE_THIN
        val options = delegate as ScannerOptions
        builder.scannerType = type
        val recordBuilder = OptionsRecordBuilder(0, false)
        recordBuilder.options = options
        builder.optionsRecord = OptionsRecord(recordBuilder)
        return ResultEntry(builder, 0)
    }

    /**
     * Sends the stored backup request to the blockstore service over a binder; the client must be
     * a BlockstoreClient and the result holder the task source that the callback binder completes.
     */
    override fun accept(client: Any?, result: Any?) {
        val gmsClient: com.google.android.gms.common.internal.a_2 = client as BlockstoreClient
        val taskHolder = result as TaskCompletionSource<*>
        val callback = ResultCallbackBinder(taskHolder, 0)
        val service = gmsClient.i() as BlockstoreServiceProxy
        val request = delegate as BackupRequest
        val parcel = Parcel.obtain()
        // The token, callback binder, the int 1 and the request body are written in this fixed
        // order, which must match what the receiving service reads.
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
        @Suppress("UNUSED_VARIABLE")
        val marker = ParcelHelper.MARKER
        parcel.writeStrongBinder(callback)
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        service.transact(parcel, 10)
    }

    override fun acquireLatestImage(): WrappedImage? {
        return wrapImage((delegate as ImageReaderDelegate).acquireLatestImage())
    }

    override fun setParameters(params: Bundle?) {
        (delegate as MediaCodec).setParameters(params)
    }

    /**
     * The offset passed to MediaCodec is always 0 and the platform crypto info comes from the
     * wrapper.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: SampleCryptoInfo, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.platformInfo, presentationTimeUs, flags)
    }

    override fun close() {
        (delegate as ImageReaderDelegate).close()
    }

    /**
     * MediaCodec takes presentation time before flags, so the arguments are reordered here, and
     * the buffer offset is fixed at 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun getPhone(): PhoneInfo? {
        val phone = (delegate as ScanResultParcel).phone
        if (phone != null) {
            return PhoneInfo(phone.number, phone.type)
        }
        return null
    }

    /**
     * Kind 11 treats the delegate as a ChainedFuture and every other kind as a CombinedFuture; in
     * both, the state check requires that no completer is attached yet, so each future accepts
     * one.
     */
    override fun attachCompleter(completer: Completer?): Any? {
        when (kind) {
            11 -> {
                val chain = delegate as ChainedFuture
                Checks.checkState(chain.completer == null, "The result can only set once!")
                chain.completer = completer
                // The returned label embeds the chain itself, while the other branch embeds this
                // adapter.
                return "FutureChain[$chain]"
            }
            else -> {
                val future = delegate as CombinedFuture
                Checks.checkState(future.completer == null, "The result can only set once!")
                future.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    override fun flush() {}

    /**
     * The caller's listener is wrapped in a forwarder holding this adapter rather than given to
     * the reader directly.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener?, executor: Executor?) {
        (delegate as ImageReaderDelegate).setOnImageAvailableListener(ImageListenerForwarder(this, 0, listener), executor)
    }

    override fun getFormat(): Int {
        return (delegate as ScanResultParcel).format
    }

    override fun getHeight(): Int {
        return (delegate as ImageReaderDelegate).getHeight()
    }

    override fun getSurface(): Surface? {
        return (delegate as ImageReaderDelegate).getSurface()
    }

    override fun getUrl(): LinkInfo? {
        val url = (delegate as ScanResultParcel).urlBookmark
        if (url != null) {
            // The first argument is a fixed 1; only title and url come from the parcel.
            return LinkInfo(1, url.title, url.url)
        }
        return null
    }

    override fun getWidth(): Int {
        return (delegate as ImageReaderDelegate).getWidth()
    }

    override fun getDriverLicense(): LicenseInfo? {
        val license = (delegate as ScanResultParcel).driverLicense
        if (license != null) {
            return LicenseInfo(
                license.documentType, license.firstName, license.middleName, license.lastName,
                license.gender, license.addressStreet, license.addressCity, license.addressState,
                license.addressZip, license.licenseNumber, license.issueDate, license.expiryDate,
                license.birthDate, license.issuingCountry
            )
        }
        return null
    }

    override fun getImageFormat(): Int {
        return (delegate as ImageReaderDelegate).getImageFormat()
    }

    /**
     * Computes the axis-aligned box around all corner points; corners (10,20), (50,18), (48,60)
     * and (8,62) give left 8, top 18, right 50, bottom 62.
     */
    override fun getBoundingBox(): Rect? {
        val points = (delegate as ScanResultParcel).cornerPoints
        if (points != null) {
            // Each bound starts at the opposite extreme, so the first point always replaces all
            // four.
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (point in points) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun clearOnImageAvailableListener() {
        (delegate as ImageReaderDelegate).clearOnImageAvailableListener()
    }

    override fun getRawValue(): String? {
        return (delegate as ScanResultParcel).rawValue
    }

    override fun getCalendarEvent(): MessageBuilder? {
        val event = (delegate as ScanResultParcel).calendarEvent
        if (event != null) {
            val start = event.start
            val end = event.end
            // Start and end are mapped separately, so either may be null while the other is set.
            return MessageBuilder(
                event.summary, event.description, event.location, event.organizer, event.status,
                if (start == null) null else DateTimeInfo(start.rawValue),
                if (end != null) DateTimeInfo(end.rawValue) else null
            )
        }
        return null
    }

    override fun onContinueLoadingRequested(source: LoadingSource?) {
        val period = delegate as MediaPeriodGroup
        period.callback.onContinueLoadingRequested(period)
    }

    override fun getValueType(): Int {
        return (delegate as ScanResultParcel).valueType
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the installer result code to its name for logging and then records the code on the
     * receiver; codes not listed log an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with data as the throwable, so for these data must
        // be a Throwable or null or the cast fails.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Releases the request before completing its completer with null, so anything waiting on the
     * completer runs after release.
     */
    override fun finishProcessing() {
        val request = delegate as ProcessingRequest
        request.release()
        request.completer.set(null)
    }

    override fun shutdown() {}

    override fun start() {}

    override fun getSms(): MultiTypeHolder? {
        val sms = (delegate as ScanResultParcel).sms
        if (sms != null) {
            // The fixed 16 is passed through unchanged alongside the message and number.
            return MultiTypeHolder(sms.message, 16, sms.phoneNumber)
        }
        return null
    }

    override fun getFlow(): Flow<*>? {
        return (delegate as TaskManager).getFlow()
    }

    /**
     * Converts the parcel's contact into result types; null arrays become empty lists and null
     * entries inside arrays are skipped rather than mapped.
     */
    override fun getContactInfo(): MessageBuilder? {
        val contact = (delegate as ScanResultParcel).contactInfo
        if (contact != null) {
            val nameParcel = contact.name
            val name: MessageBuilder?
            if (nameParcel == null) {
                name = null
            } else {
                val formattedName = nameParcel.formattedName
                val pronunciation = nameParcel.pronunciation
                val prefix = nameParcel.prefix
                val first = nameParcel.first
                val middle = nameParcel.middle
                val last = nameParcel.last
                val suffix = nameParcel.suffix
                name = MessageBuilder(formattedName, pronunciation, prefix, first, middle, last, suffix)
            }
            val organization = contact.organization
            val title = contact.title
            val phoneParcels = contact.phones
            val phones = ArrayList<PhoneInfo>()
            if (phoneParcels != null) {
                for (phone in phoneParcels) {
                    if (phone != null) {
                        val number = phone.number
                        val type = phone.type
                        phones.add(PhoneInfo(number, type))
                    }
                }
            }
            val emailParcels = contact.emails
            val emails = ArrayList<EmailInfo>()
            if (emailParcels != null) {
                for (email in emailParcels) {
                    if (email != null) {
                        val type = email.type
                        val address = email.address
                        val subject = email.subject
                        val body = email.body
                        emails.add(EmailInfo(type, address, subject, body))
                    }
                }
            }
            val urlValues = contact.urls
            // asList gives a fixed-size list view over the parcel's array rather than a copy.
            val urls: List<String?> = if (urlValues != null) urlValues.asList() else ArrayList()
            val addressParcels = contact.addresses
            val addresses = ArrayList<AddressInfo>()
            if (addressParcels != null) {
                for (address in addressParcels) {
                    if (address != null) {
                        val type = address.type
                        val lines = address.addressLines
                        addresses.add(AddressInfo(type, lines))
                    }
                }
            }
            return MessageBuilder(name, organization, title, phones, emails, urls, addresses)
        }
        return null
    }

    override fun maybeThrowError() {}

    /**
     * The caller's block is wrapped in a ForwardingCollector before the delegate's flow collects
     * it.
     */
    override fun collect(block: BlockFunction?, continuation: Continuation<*>?): Any? {
        return (delegate as TaskManager).collect(ForwardingCollector(block, null, 0), continuation)
    }

    override fun getDisplayValue(): String? {
        return (delegate as ScanResultParcel).displayValue
    }

    override fun waitUntilQueued() {}

    companion object {
        /**
         * Volatile so a value written by one thread is visible to others reading it.
         */
        @Volatile
        @JvmField
        var instance: DelegatingAdapter? = null

        /**
         * Rebuilds the frame with its width and height as a Size, an empty tag set and the frame's
         * own timestamp; a null frame returns null.
         */
        @JvmStatic
        fun wrapImage(image: ImageFrame?): WrappedImage? {
            if (image == null) {
                return null
            }

            val size = Size(image.getWidth(), image.getHeight())
            val extras = TagSet.empty

            val metadata = TimestampedInfo(null, extras, image.getImageInfo().getTimestamp())

            val imageInfo = FrameInfo(metadata)

            return WrappedImage(image, size, imageInfo)
        }

        /** Digits, '#' and '*'. */
        @JvmStatic
        fun isDtmfChar(token: Int): Boolean {
            // For example 0x23 and 0x35 return true, while 0x41 returns false.
            return token in 0x30..0x39 || token == 0x23 || token == 0x2A
        }
    }
}
