// Stand-in for ML Kit's BarcodeSource.
package scan

import android.graphics.Point
import android.graphics.Rect
import app.camera.holder.MultiTypeHolder
import barcodedata.EmailInfo
import barcodedata.GeoInfo
import barcodedata.LicenseInfo
import barcodedata.PhoneInfo
import links.LinkInfo
import messages.MessageBuilder
import results.ResultEntry

interface ScannedCodeSource {
    fun getRawBytes(): ByteArray?
    fun getCornerPoints(): Array<Point>?
    fun getEmail(): EmailInfo?
    fun getGeoPoint(): GeoInfo?
    fun getWifi(): ResultEntry?
    fun getPhone(): PhoneInfo?
    fun getFormat(): Int
    fun getUrl(): LinkInfo?
    fun getDriverLicense(): LicenseInfo?
    fun getBoundingBox(): Rect?
    fun getRawValue(): String?
    fun getCalendarEvent(): MessageBuilder?
    fun getValueType(): Int
    fun getSms(): MultiTypeHolder?
    fun getContactInfo(): MessageBuilder?
    fun getDisplayValue(): String?
}
