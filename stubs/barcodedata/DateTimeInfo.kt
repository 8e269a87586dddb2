// Stand-in for ML Kit's Barcode.CalendarDateTime.
package barcodedata

class DateTimeInfo(@JvmField val rawValue: String?)
