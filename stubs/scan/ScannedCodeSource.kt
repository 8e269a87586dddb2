// Stand-in for ML Kit's BarcodeSource.
package scan

import android.graphics.Point
import android.graphics.Rect
import app.camera.holder.MultiTypeHolder
import barcode.Email
import geo.GeoPoint
import barcode.DriverLicense
import barcode.Phone
import bookmark.UrlBookmark
import messages.MessageBuilder
import results.ResultEntry

interface ScannedCodeSource {
    fun getRawBytes(): ByteArray?
    fun getCornerPoints(): Array<Point>?
    fun getEmail(): Email?
    fun getGeoPoint(): GeoPoint?
    fun getWifi(): ResultEntry?
    fun getPhone(): Phone?
    fun getFormat(): Int
    fun getUrl(): UrlBookmark?
    fun getDriverLicense(): DriverLicense?
    fun getBoundingBox(): Rect?
    fun getRawValue(): String?
    fun getCalendarEvent(): MessageBuilder?
    fun getValueType(): Int
    fun getSms(): MultiTypeHolder?
    fun getContactInfo(): MessageBuilder?
    fun getDisplayValue(): String?
}
