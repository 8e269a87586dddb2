/*
 * Adapts a single untyped delegate object to many unrelated interfaces: barcode field accessors,
 * camera feature resolution and camera presence tracking, track labels, MP4 WebVTT subtitle
 * parsing, RecyclerView child geometry, a block-store parcel call and renderer attachment. Most
 * instance methods cast delegate to the one type they need, so only the methods that match the
 * object given to the constructor can be called. Some methods work as a chain: getTrackLabel
 * builds on joinNonEmpty and getRoleLabel, all reading the delegate as Resources, and writeFlags
 * goes through writeByte2 and writeFloat2 on a Parcel. resolveFeatureGroup recurses on itself.
 * onNewData and onError share the presence provider's active flag and session.
 */
package app.dispatch

import androidx.media3.common.C
import app.player.ExoPlayerManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationStates
import animation.DecaySpec
import barcode.Address
import barcode.CalendarDateTime
import barcode.DriverLicense
import barcode.Email
import barcode.Phone
import barcode.Sms
import blockstore.ResultCallbackBinder
import blockstore.BlockstoreClient
import parcels.ParcelHelper
import blockstore.BlockstoreServiceProxy
import bookmark.UrlBookmark
import camera.CameraIdsListener
import cameraimpl.CameraDetails
import camera.CameraPresenceProvider
import camera.PresenceObserver
import camerautil.UnsupportedConfigException
import camerautil.UseCaseChecks
import capabilities.Stream
import com.altetia.app.R
import concurrent.ListenableFuture
import cue.Cue
import cue.CueBuilder
import events.EventCallback
import feature.Feature
import featuregroup.FeatureGroup
import featuregroup.UseCaseType
import featuretype.FeatureType
import format.MimeTypeUtil
import media.TrackFormat
import function.SyncFunction
import functions.ValueCallback
import futures.AsyncFunction
import futures.Futures
import geo.GeoPoint
import imageload.ImageCallback
import imageload.ImageRequest
import imageload.ImageResult
import imaging.BitmapHandler
import app.inject.Provider
import app.media.MediaChecks as Checks
import app.media.Consumer
import app.media.ParsableByteArray
import app.media.MediaUtil as Platform
import metadata.BitmapMetadata
import results.ResultEntry
import pool.ObjectPool
import provide.ProviderFactory
import messages.MessageBuilder as BarcodeValue
import app.recycler.BoundsCallback
import recycler.LayoutHost
import recycler.RecyclerLayoutParams
import app.tasks.RemoteCall
import resolve.MissingUseCase
import resolve.Resolved
import resolve.ResolutionResult
import resolve.Unresolved
import scroll.ScrollScope
import session.CameraSession
import shared.BarcodeParcel
import shared.CalendarEventParcel
import shared.FeatureGroupValidator
import shared.Logger
import source.BarcodeSource
import storage.StoreRequest
import app.subtitle.SubtitleParser
import subtitle.CuesWithTiming
import app.subtitle.OutputOptions
import surface.RendererAttachable
import surface.RendererHolder
import com.google.android.gms.tasks.TaskCompletionSource
import usecase.CameraIdentifier
import usecase.CaptureUseCase
import usecase.PreviewUseCase
import usecase.UseCase
import webvtt.WebvttCueInfoBuilder
import app.webvtt.CueParser
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class AdapterHolder : FlingHandler, SubtitleParser, PresenceObserver, AsyncFunction, io.flutter.plugin.editing.b_2,
    ImageCallback, BarcodeSource, RemoteCall, BoundsCallback, EventCallback, ProviderFactory, RendererAttachable {
    companion object {
        @JvmField
        var instance: ExoPlayerManager? = null

        @JvmStatic
        fun getUnsupportedReason(feature: Feature, useCases: List<UseCase>): MissingUseCase? {
            val hasCapture = useCases.any { it is CaptureUseCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCaseChecks.isVideoCapture(it) }
            // The reason names the use case type the feature needs when none of them is bound.
            val reason: String? = when (feature.type()) {
                FeatureType.IMAGE_FORMAT -> {
                    if (!hasCapture) {
                        UseCaseType.IMAGE_CAPTURE.toString()
                    } else {
                        null
                    }
                }
                FeatureType.DYNAMIC_RANGE,
                FeatureType.FPS_RANGE,
                FeatureType.VIDEO_STABILIZATION -> {
                    if (!hasPreviewOrVideo) {
                        UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE
                    } else {
                        null
                    }
                }
            }

            return if (reason != null) {
                MissingUseCase(reason, feature)
            } else {
                null
            }
        }
    }

    @JvmField
    var delegate: Any? = null

    constructor() {
    }

    constructor(`object`: Any?) {
        delegate = `object`
    }

    /**
     * Chooses the delegate from kind: 9, 20 and 25 each build a specific object, and any other
     * value builds a ParsableByteArray, which is what parse reads.
     */
    constructor(kind: Int) {
        when (kind) {
            9 -> {
                delegate = androidx.lifecycle.f0_2()
                HashMap<Any?, Any?>()
            }
            20 -> delegate = SparseArray<Any>()
            25 -> delegate = ObjectPool(12)
            else -> delegate = ParsableByteArray()
        }
    }

    override fun rawBytes(): ByteArray? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        return data.rawBytes
    }

    override fun cornerPoints(): Array<Point>? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        return data.cornerPoints
    }

    /**
     * The barcode accessors copy each nested parcel into its public value type field by field and
     * return null when that parcel field is null.
     */
    override fun email(): Email? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        val email = data.email
        return if (email != null) Email(email.type, email.address, email.subject, email.body) else null
    }

    override fun sms(): Sms? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        val sms = data.sms
        return if (sms != null) Sms(sms.message, sms.phoneNumber) else null
    }

    /**
     * Needs a Parcel delegate, and writeFlags depends on it, together with writeFloat2.
     */
    fun writeByte2(b: Byte) {
        (delegate as Parcel).writeByte(b)
    }

    override fun wifi(): ResultEntry? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        val wifi = data.wifi
        return if (wifi != null) ResultEntry(wifi.encryptionType, wifi.ssid, wifi.password) else null
    }

    fun writeFloat2(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    // Writes the unit type as a byte, followed by the value unless the type is unspecified.
    fun writeFlags(l: Long) {
        // Example: a packed value whose type matches 0x200000000 writes byte 2 followed by the
        // float from TextUnitPacking.value, while a type matching 0x0 writes only byte 0. A type
        // that matches none of the three masks also writes byte 0, yet its value is still written,
        // because the second check tests only against 0.
        val channelSpecs = TextUnitPacking.type(l)
        writeByte2((if (TextUnitTypes.matches(channelSpecs, 0x0L)) 0x0 else if (TextUnitTypes.matches(channelSpecs, 0x100000000L)) 0x1 else if (TextUnitTypes.matches(channelSpecs, 0x200000000L)) 0x2 else 0x0).toByte())
        if (!TextUnitTypes.matches(TextUnitPacking.type(l), 0L)) {
            writeFloat2(TextUnitPacking.value(l))
        }
    }

    /**
     * Searches for the highest-priority combination of feature groups that the camera supports. At
     * each index it first tries including prioritized[index], then excluding it, and returns the
     * first Resolved result. With groups A then B, the combinations tried are A+B, A, B and none,
     * so n groups can need up to 2^n final checks. Call it with index 0 and an empty selected
     * list.
     */
    fun resolveFeatureGroup(
        session: CameraSession,
        prioritized: ArrayList<Collection<Feature>>,
        index: Int,
        selected: List<Feature>
    ): ResolutionResult {
        // Past the last group, the chosen features are merged with the session's own features and
        // checked. An empty prioritized list comes straight here and checks the session features
        // alone.
        if (index >= prioritized.size) {
            val mutableSet: Set<Feature> = session.features + selected
            Logger.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + mutableSet + ", " +
                        "useCases = " + session.useCases
            )
            val camera: CameraDetails = delegate as CameraDetails
            val aConstraints = FeatureGroup(mutableSet)
            // Each feature must be supported on its own before the group is validated as a whole.
            // The first unsupported one ends this branch with Unresolved, so the caller moves on
            // to the next combination.
            for (tag in mutableSet) {
                if (!tag.isSupportedBy(camera, session)) {
                    Logger.debug("CameraInfoInternal", "$tag is not supported.")
                    return Unresolved.INSTANCE
                }
            }
            // Validation errors of either type are logged and turned into Unresolved instead of
            // being thrown, which keeps the search going.
            try {
                FeatureGroupValidator.validate(
                    camera,
                    session,
                    aConstraints
                )
            } catch (e: IllegalArgumentException) {
                Logger.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return Unresolved.INSTANCE
            } catch (e: UnsupportedConfigException) {
                Logger.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return Unresolved.INSTANCE
            }
            return Resolved(FeatureGroup(mutableSet))
        }

        val nextFeatures: List<Feature> = prioritized[index] + selected

        // The include branch is explored to its end first, so a combination that keeps a
        // higher-priority group always wins over one that leaves it out.
        val result: ResolutionResult = resolveFeatureGroup(session, prioritized, index + 1, nextFeatures)

        if (result is Resolved) {
            return result
        } else {

            return resolveFeatureGroup(session, prioritized, index + 1, selected)
        }
    }

    /**
     * Skips empty strings. The first non-empty one is taken as is, and each later one is merged
     * with the text so far through the exo_item_list format string, so Resources are read only
     * when at least two parts are non-empty. For ("", "English", "Commentary") the result is that
     * format applied to English and Commentary; input that is all empty gives an empty string.
     */
    fun joinNonEmpty(vararg ss: String): String {
        var result = ""
        for (s in ss) {
            if (s.length > 0) {
                result = if (TextUtils.isEmpty(result)) {
                    s
                } else {
                    (delegate as Resources).getString(R.string.exo_item_list, result, s)
                }
            }
        }
        return result
    }

    /**
     * When a child exists at i, the detach callbacks run and its animation is cleared while it is
     * still attached. removeViewAt runs even when no child exists at that index.
     */
    fun removeChildAt(i: Int) {
        val recyclerView: RecyclerView = delegate as RecyclerView
        val childAt: View? = recyclerView.getChildAt(i)
        if (childAt != null) {
            val holder = RecyclerView.F(childAt)
            val adapter = recyclerView.q0
            recyclerView.onChildDetachedFromWindow(childAt)
            if (adapter != null && holder != null) adapter.onViewDetachedFromWindow(holder)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    /**
     * Classifies a track by MIME type into three results: one for non-image formats, one for the
     * image types listed below when the SDK allows, and one for all other images. AVIF qualifies
     * only from SDK 34 and HEIC/HEIF only from SDK 26, while JPEG, WebP, BMP and PNG always
     * qualify. For example, image/avif on SDK 30 falls through to the other-image result.
     */
    fun getStream(format: TrackFormat): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            val key: String = format.sampleMimeType
            val sdkInt = Platform.SDK_INT
            when (key) {
                "image/avif" -> {
                    if (sdkInt >= 34) {
                        return Stream.create(4, 0, 0, 0)
                    }
                }

                "image/heic", "image/heif" -> {
                    if (sdkInt >= 26) {
                        return Stream.create(4, 0, 0, 0)
                    }
                }

                "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                    return Stream.create(4, 0, 0, 0)
                }
            }
            return Stream.create(1, 0, 0, 0)
        }
        return Stream.create(0, 0, 0, 0)
    }

    override fun getChildStart(view: View): Int {
        val layoutParams: RecyclerLayoutParams = view.layoutParams as RecyclerLayoutParams
        // The start edge subtracts both the item decoration inset and the left margin, so it lies
        // left of view.left.
        return view.left - (view.layoutParams as RecyclerLayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    override fun accept(value1: Any?, value2: Any?) {
        // Sends the StoreRequest held in delegate to the service as one parcel: the interface
        // token, a callback binder built on the given completion source, the int 1 and then the
        // request. The write order has to match what the service reads, and 12 is passed to
        // transact with the parcel.
        val client: com.google.android.gms.common.internal.a_2 = value1 as BlockstoreClient
        val completion: TaskCompletionSource<*> = value2 as TaskCompletionSource<*>
        val callback = ResultCallbackBinder(completion, 1)
        val service: BlockstoreServiceProxy = client.i() as BlockstoreServiceProxy
        val request: StoreRequest = delegate as StoreRequest
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
        val parcelVersion = ParcelHelper.MARKER
        obtain.writeStrongBinder(callback)
        obtain.writeInt(1)
        request.writeToParcel(obtain, 0)
        service.transact(obtain, 12)
    }

    override fun apply(obj: Any?): ListenableFuture {
        // The delegate's function runs synchronously before any future exists, so an exception
        // from it propagates out of apply itself instead of reaching the future.
        return Futures.immediate((delegate as SyncFunction).apply(obj))
    }

    override fun b() { }

    /**
     * Builds the text for a track from its language name and its role labels. It falls back to
     * format.label only when both of those are empty, and then to an empty string. An empty or
     * "und" language contributes nothing. For language "fr" under an English display locale with
     * the commentary bit set, the result joins French with the commentary string.
     */
    fun getTrackLabel(format: TrackFormat): String {
        val language = format.language
        val label = format.label
        var languageLabel: String
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale = Locale.forLanguageTag(language!!)
            // On SDK N and above, the display-category default locale is used both for the
            // language name and for its capitalisation.
            val displayLocale: Locale = if (Platform.SDK_INT >= Build.VERSION_CODES.N) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            languageLabel = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // offsetByCodePoints finds the end of the first code point, so a character
                    // outside the basic plane is uppercased whole instead of being split.
                    val offsetByCodePoints = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel = languageLabel.substring(0, offsetByCodePoints).uppercase(displayLocale) +
                            languageLabel.substring(offsetByCodePoints)
                } catch (e: IndexOutOfBoundsException) {
                    // The name is kept as it is.
                }
            } else {
                languageLabel = ""
            }
        } else {
            languageLabel = ""
        }
        val labelParts = joinNonEmpty(languageLabel, getRoleLabel(format))
        return if (TextUtils.isEmpty(labelParts)) (if (TextUtils.isEmpty(label)) "" else label!!) else labelParts
    }

    override fun phone(): Phone? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        val phone = data.phone
        return if (phone != null) Phone(phone.number, phone.type) else null
    }

    /**
     * Reads an MP4 WebVTT sample as a run of top-level boxes, each an 8-byte size-and-type header
     * followed by a body. Each vttc box becomes one cue. The whole sample is passed to output
     * once, with unset timing, even when it holds no cues.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: Consumer) {
        val cue = delegate as ParsableByteArray
        // The buffer is reset over data with offset+length and positioned at offset, so reading
        // starts at the sample's first byte.
        cue.reset(offset + length, data)
        cue.setPosition(offset)
        val cues: MutableList<Cue> = ArrayList()

        while (cue.bytesLeft() > 0) {
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", cue.bytesLeft() >= 8)
            val cueAreaSize = cue.readInt()
            // The size field has already been consumed, so the rest of the box needs size-4 bytes,
            // and the type read next is part of that.
            Checks.checkArgument(
                "Invalid Mp4Webvtt Top Level box size found.",
                cueAreaSize >= 8 && cueAreaSize - 4 <= cue.bytesLeft()
            )
            // 1987343459 is the 'vttc' box type; other top-level boxes are skipped.
            if (cue.readInt() == 1987343459) {
                // Child boxes inside vttc are read until its body is used up. When several
                // settings or payload boxes occur, the last of each kind wins.
                var remainingCueBoxBytes = cueAreaSize - 8
                var automatedCaption: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                while (remainingCueBoxBytes > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8)
                    val cueBoxSize = cue.readInt()
                    val cueBoxType = cue.readInt()
                    remainingCueBoxBytes -= 8
                    Checks.checkArgument(
                        "Invalid vtt cue box size found.",
                        cueBoxSize >= 8 && cueBoxSize - 8 <= remainingCueBoxBytes
                    )
                    val cuePayloadLength = cueBoxSize - 8
                    // The payload is decoded as UTF-8 in place and then skipped, so the position
                    // moves past every child whatever its type.
                    val cuePayloadString = String(cue.data, cue.position, cuePayloadLength, StandardCharsets.UTF_8)
                    cue.skipBytes(cuePayloadLength)
                    remainingCueBoxBytes -= cuePayloadLength
                    // 1937011815 is 'sttg' (settings), 1885436268 is 'payl' (payload).
                    if (cueBoxType == 1937011815) {
                        val settingsStringBuilder = WebvttCueInfoBuilder()
                        CueParser.parseCueSettingsList(cuePayloadString, settingsStringBuilder)
                        cueBuilder = settingsStringBuilder.toCueBuilder()
                    } else if (cueBoxType == 1885436268) {
                        automatedCaption = CueParser.parseCueText(
                            null,
                            cuePayloadString.trim { it <= ' ' },
                            Collections.emptyList()
                        )
                    }
                }
                val parsedCue: Cue
                // A cue with no payload box gets empty text, and a cue without settings gets
                // default settings from a fresh builder. For example, an 8-byte vttc box with no
                // children yields a single cue with empty text.
                val captionText: CharSequence = automatedCaption ?: ""
                if (cueBuilder != null) {
                    cueBuilder.text = captionText
                    parsedCue = cueBuilder.build()
                } else {
                    val captionBuilder = WebvttCueInfoBuilder()
                    captionBuilder.text = captionText
                    parsedCue = captionBuilder.toCueBuilder().build()
                }
                cues.add(parsedCue)
            } else {
                // Skips the rest of a box that is not vttc; its 8 header bytes have already been
                // read.
                cue.skipBytes(cueAreaSize - 8)
            }
        }
        output.accept(CuesWithTiming(cues, C.TIME_UNSET, C.TIME_UNSET))
    }

    override fun getParentStart(): Int {
        return (delegate as LayoutHost).startPadding()
    }

    override fun get(): Any {
        // Returns the package name of the Context that the delegate provider supplies. A null name
        // becomes a NullPointerException carrying a non-null binding message.
        val packageName = ((delegate as Provider).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun getFormat(): Int {
        return (delegate as BarcodeParcel).format
    }

    override fun getUrl(): UrlBookmark? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        val bookmark = data.urlBookmark
        return if (bookmark != null) UrlBookmark(1, bookmark.title, bookmark.url) else null
    }

    override fun driverLicense(): DriverLicense? {
        val license = (delegate as BarcodeParcel).driverLicense
        return if (license != null) DriverLicense(
            license.documentType,
            license.firstName,
            license.middleName,
            license.lastName,
            license.gender,
            license.addressStreet,
            license.addressCity,
            license.addressState,
            license.addressZip,
            license.licenseNumber,
            license.issueDate,
            license.expiryDate,
            license.birthDate,
            license.issuingCountry
        ) else null
    }

    override fun attach(renderer: io.flutter.embedding.engine.renderer.FlutterRenderer?) {
        val data = delegate as RendererHolder
        data.renderer = renderer
    }

    override fun boundingBox(): Rect? {
        // Takes the minimum and maximum of the corner points' x and y: for (10,20), (50,5) and
        // (40,60) it returns Rect(10, 5, 50, 60). Null corner points give null. An empty array
        // returns the starting extremes unchanged, so left is Int.MAX_VALUE and right is
        // Int.MIN_VALUE.
        val data: BarcodeParcel = delegate as BarcodeParcel
        if (data.cornerPoints != null) {
            var i = 0
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            while (true) {
                val points = data.cornerPoints
                if (i >= points.size) {
                    return Rect(left, top, right, bottom)
                }
                val point = points[i]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
                i++
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNewData(value: Any?) {
        val values = value as List<CameraIdentifier>?
        if (!(delegate as CameraPresenceProvider).active.get()) {
            return
        }
        val factory = (delegate as CameraPresenceProvider).cameraFactory ?: return
        val ids: List<String> = if (values != null) {
            values.map { it.id() }
        } else {
            emptyList()
        }
        // A factory failure leaves all provider state untouched and only asks the session, if any,
        // to refresh.
        try {
            factory.updateCameraIds(ids)
        } catch (e: Exception) {
            Logger.warn("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", e)
            val session = (delegate as CameraPresenceProvider).session
            if (session != null) {
                session.refresh()
            }
            return
        }

        // The comparison uses what the factory reports after the update, not the incoming list. It
        // compares in order, so a reorder counts as a change with empty added and removed sets but
        // still updates the repository and the listeners.
        val currentValues: List<CameraIdentifier> =
            factory.availableCameraIds().map { CameraIdentifier(arrayListOf(it), null) }
        val camera: CameraPresenceProvider = delegate as CameraPresenceProvider
        val previousValues: List<CameraIdentifier> = camera.currentIdentifiers.toList()
        if (currentValues != previousValues) {
            val previousIds: Set<CameraIdentifier> = previousValues.toSet()
            val currentIds: Set<CameraIdentifier> = currentValues.toSet()
            // Example: previous [0, 1] and current [1, 2] give added {2} and removed {0}.
            val addedIds: Set<CameraIdentifier> = currentIds - previousIds
            val removedIds: Set<CameraIdentifier> = previousIds - currentIds

            // Records only the targets whose update returned, so rollback skips the one that threw
            // and all the ones after it.
            val listenerUpdatePosition: MutableList<CameraIdsListener> = ArrayList()
            val newArray: List<String> = currentValues.map { it.id() }

            // The order is removals, repository, listeners, new identifiers, additions, then
            // dispatch. The identifiers are committed only after every listener has accepted the
            // new list.
            try {
                for (removedId in removedIds) {
                    camera.onCameraRemoved(removedId.id())
                }

                val cameraRepo = camera.cameraRepository
                if (cameraRepo != null) {
                    Logger.debug("CameraPresencePrvdr", "Updating CameraRepository...")
                    cameraRepo.onCameraIdsUpdated(newArray)
                    listenerUpdatePosition.add(cameraRepo)
                    Logger.debug("CameraPresencePrvdr", "CameraRepository updated successfully.")
                }

                if (!camera.listeners.isEmpty()) {
                    Logger.debug("CameraPresencePrvdr", "Updating ${camera.listeners.size} dependent listeners...")

                    for (listener in camera.listeners) {
                        listener.onCameraIdsUpdated(newArray)
                        listenerUpdatePosition.add(listener)
                    }
                }

                camera.currentIdentifiers = currentValues

                for (addedId in addedIds) {
                    camera.onCameraAdded(addedId.id())
                }

                camera.dispatchChanges(addedIds, removedIds)
            } catch (e: Exception) {
                Logger.warn("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e)

                // Rollback restores the previous id list in the recorded listeners, resets the
                // identifiers, re-adds every removed id and removes every added id, whether or not
                // those calls had run before the failure. Each listener's own rollback failure is
                // logged and does not stop the others.
                val originalIdsStringList = previousValues.map { it.id() }

                // Listeners are restored in the reverse order of their update.
                for (listener in listenerUpdatePosition.asReversed()) {
                    try {
                        listener.onCameraIdsUpdated(originalIdsStringList)
                    } catch (rollbackException: Exception) {
                        Logger.warn("CameraPresencePrvdr", "Failed to rollback listener: $listener", rollbackException)
                    }
                }

                camera.currentIdentifiers = previousValues

                for (removedId in removedIds) {
                    camera.onCameraAdded(removedId.id())
                }

                for (addedId in addedIds) {
                    camera.onCameraRemoved(addedId.id())
                }
            }
        }
    }

    override fun rawValue(): String? {
        return (delegate as BarcodeParcel).rawValue
    }

    override fun calendarEvent(): BarcodeValue? {
        // Only the raw value of start and end is carried into CalendarDateTime, and a missing
        // start or end stays null.
        val result: CalendarEventParcel? = (delegate as BarcodeParcel).calendarEvent
        if (result == null) {
            return null
        }
        var start: CalendarDateTime? = null
        if (result.start != null) {
            val m = result.start
            start = CalendarDateTime(m.rawValue)
        }
        var end: CalendarDateTime? = null
        if (result.end != null) {
            val m = result.end
            end = CalendarDateTime(m.rawValue)
        }
        return BarcodeValue(result.summary, result.description, result.location, result.organizer, result.status, start, end)
    }

    override fun getParentEnd(): Int {
        val data: LayoutHost = delegate as LayoutHost
        // The end edge of the content area is the width minus the end padding, the counterpart of
        // getParentStart.
        return data.width - data.endPadding()
    }

    override fun valueType(): Int {
        val facing: BarcodeParcel = delegate as BarcodeParcel
        return facing.valueType
    }

    override fun onError(obj: Throwable) {
        // Errors are ignored once the provider is inactive. Otherwise the session, when present,
        // is refreshed, the same recovery onNewData uses when the factory update fails.
        val camera: CameraPresenceProvider = delegate as CameraPresenceProvider
        if (camera.active.get()) {
            Logger.warn(
                "CameraPresencePrvdr",
                "Error from source camera presence observable. Triggering refresh.",
                obj
            )
            val session = camera.session
            if (session != null) {
                session.refresh()
            }
        }
    }

    override fun detach() {
        val data = delegate as RendererHolder
        data.renderer = null
    }

    override fun resultFor(request: ImageRequest?): ImageResult? {
        return null
    }

    override fun onBitmapLoaded(request: ImageRequest?, image: Bitmap?, extras: MutableMap<*, *>?) {
        // Metadata is extracted from the bitmap here and passed to the handler together with the
        // request and the extras.
        val data = delegate as BitmapHandler
        data.handleBitmap(request, image, extras, BitmapMetadata.extract(image))
    }

    override suspend fun performFling(scope: ScrollScope, value: Float, velocity: Float, onUpdate: ValueCallback): DecayResult {
        // The decay starts from an animation state at 0 with the fling velocity and uses the decay
        // spec held in delegate. The result of animateDecay is returned unchanged.
        val arg = AnimationStates.create(0f, velocity, 28)
        val result = DecayAnimations.animateDecay(scope, value, arg, delegate as DecaySpec, onUpdate)
        return result
    }

    override fun geoPoint(): GeoPoint? {
        val data: BarcodeParcel = delegate as BarcodeParcel
        val point = data.geoPoint
        return if (point != null) GeoPoint(point.lat, 16, point.lng) else null
    }

    override fun getChildAt(i: Int): View {
        return (delegate as LayoutHost).childAt(i)
    }

    override fun contactInfo(): BarcodeValue? {
        // Null entries in the phone, email and address arrays are dropped, and missing arrays
        // become empty lists. urls are kept as a list over the array with null entries included.
        val contact = (delegate as BarcodeParcel).contactInfo
        if (contact == null) {
            return null
        }
        var personName: BarcodeValue? = null
        if (contact.name != null) {
            val nameParcel = contact.name
            personName = BarcodeValue(
                nameParcel.formattedName,
                nameParcel.pronunciation,
                nameParcel.prefix,
                nameParcel.first,
                nameParcel.middle,
                nameParcel.last,
                nameParcel.suffix
            )
        }
        val organization: String? = contact.organization
        val title: String? = contact.title
        val list: MutableList<Phone> = ArrayList()
        val phones = contact.phones
        if (phones != null) {
            for (phone in phones) {
                if (phone != null) {
                    list.add(Phone(phone.number, phone.type))
                }
            }
        }
        val emails = contact.emails
        val list2: MutableList<Email> = ArrayList()
        if (emails != null) {
            for (email in emails) {
                if (email != null) {
                    list2.add(Email(email.type, email.address, email.subject, email.body))
                }
            }
        }
        val urls = contact.urls
        val list3: List<String?> = if (urls != null) {
            urls.asList()
        } else {
            ArrayList()
        }
        val addresses = contact.addresses
        val list4: MutableList<Address> = ArrayList()
        if (addresses != null) {
            for (address in addresses) {
                if (address != null) {
                    list4.add(Address(address.type, address.addressLines))
                }
            }
        }
        return BarcodeValue(personName, organization, title, list, list2, list3, list4)
    }

    override fun w(i: Int) {
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams: RecyclerLayoutParams = view.layoutParams as RecyclerLayoutParams
        // Mirrors getChildStart: the right edge plus the decoration inset and the right margin.
        return view.right + (view.layoutParams as RecyclerLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    override fun displayValue(): String? {
        return (delegate as BarcodeParcel).displayValue
    }

    /**
     * Appends role labels in a fixed order (alternate, supplementary, commentary, closed captions)
     * by testing role bits 2, 4 and 8 and any bit of 1088. For example, roleFlags 10 gives
     * alternate joined with commentary through joinNonEmpty.
     */
    fun getRoleLabel(format: TrackFormat): String {
        val resources = delegate as Resources
        var labelParts = ""
        if ((format.roleFlags and 2) != 0) {
            labelParts = resources.getString(R.string.exo_track_role_alternate)
        }
        if ((format.roleFlags and 4) != 0) {
            labelParts = joinNonEmpty(
                labelParts,
                resources.getString(R.string.exo_track_role_supplementary)
            )
        }
        if ((format.roleFlags and 8) != 0) {
            labelParts = joinNonEmpty(
                labelParts,
                resources.getString(R.string.exo_track_role_commentary)
            )
        }
        return if ((format.roleFlags and 1088) != 0) {
            joinNonEmpty(labelParts, resources.getString(R.string.exo_track_role_closed_captions))
        } else labelParts
    }
}
