// Stand-in for ML Kit's Play-services barcode parcel; nested values use the barcode value types.
package vision

import android.graphics.Point
import barcode.Address
import barcode.CalendarDateTime
import barcode.Email
import barcodedata.GeoInfo
import barcode.DriverLicense
import barcode.Phone
import links.LinkInfo
import results.ResultEntry

class ScanResultParcel {
    @JvmField var format = 0
    @JvmField var valueType = 0
    @JvmField var rawValue: String? = null
    @JvmField var displayValue: String? = null
    @JvmField var rawBytes: ByteArray? = null
    @JvmField var cornerPoints: Array<Point>? = null
    @JvmField var email: Email? = null
    @JvmField var phone: Phone? = null
    @JvmField var sms: Sms? = null
    @JvmField var wifi: ResultEntry? = null
    @JvmField var url: LinkInfo? = null
    @JvmField var geoPoint: GeoInfo? = null
    @JvmField var calendarEvent: Event? = null
    @JvmField var contactInfo: Contact? = null
    @JvmField var driverLicense: DriverLicense? = null

    class Sms(@JvmField val message: String?, @JvmField val phoneNumber: String?)

    class Event(
        @JvmField val summary: String?, @JvmField val description: String?, @JvmField val location: String?,
        @JvmField val organizer: String?, @JvmField val status: String?, @JvmField val start: CalendarDateTime?, @JvmField val end: CalendarDateTime?
    )

    class Name(
        @JvmField val formattedName: String?, @JvmField val pronunciation: String?, @JvmField val prefix: String?,
        @JvmField val first: String?, @JvmField val middle: String?, @JvmField val last: String?, @JvmField val suffix: String?
    )

    class Contact(
        @JvmField val name: Name?, @JvmField val organization: String?, @JvmField val title: String?,
        @JvmField val phones: Array<Phone?>?, @JvmField val emails: Array<Email?>?,
        @JvmField val urls: Array<String?>?, @JvmField val addresses: Array<Address?>?
    )
}
