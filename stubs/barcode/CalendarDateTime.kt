// Stand-in for ML Kit's Barcode.CalendarDateTime.
package barcode

class CalendarDateTime(val rawValue: String?)
