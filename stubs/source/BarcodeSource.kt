// Stand-in for ML Kit's BarcodeSource.
package source

import android.graphics.Point
import android.graphics.Rect
import barcode.DriverLicense
import barcode.Email
import barcode.Phone
import barcode.Sms
import bookmark.UrlBookmark
import geo.GeoPoint
import results.ResultEntry
import messages.MessageBuilder

interface BarcodeSource {
    fun rawBytes(): ByteArray?
    fun cornerPoints(): Array<Point>?
    fun boundingBox(): Rect?
    fun rawValue(): String?
    fun displayValue(): String?
    fun getFormat(): Int
    fun valueType(): Int
    fun email(): Email?
    fun phone(): Phone?
    fun sms(): Sms?
    fun wifi(): ResultEntry?
    fun getUrl(): UrlBookmark?
    fun geoPoint(): GeoPoint?
    fun calendarEvent(): MessageBuilder?
    fun contactInfo(): MessageBuilder?
    fun driverLicense(): DriverLicense?
}
