// Stand-in for ML Kit's Barcode.CalendarEvent, PersonName and ContactInfo, which the callers give one name; parts holds the constructor's values in order.
package record

import barcode.Address
import barcode.CalendarDateTime
import barcode.Email
import barcode.Phone

class BarcodeValue private constructor(val parts: List<Any?>) {
    constructor(summary: String?, description: String?, location: String?, organizer: String?, status: String?, start: CalendarDateTime?, end: CalendarDateTime?) :
        this(listOf(summary, description, location, organizer, status, start, end))

    constructor(formattedName: String?, pronunciation: String?, prefix: String?, first: String?, middle: String?, last: String?, suffix: String?) :
        this(listOf(formattedName, pronunciation, prefix, first, middle, last, suffix))

    constructor(name: BarcodeValue?, organization: String?, title: String?, phones: MutableList<Phone>, emails: MutableList<Email>, urls: List<String?>, addresses: MutableList<Address>) :
        this(listOf(name, organization, title, phones, emails, urls, addresses))
}
