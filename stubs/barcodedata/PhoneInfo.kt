// Stand-in for ML Kit's Barcode.Phone.
package barcodedata

class PhoneInfo(@JvmField val number: String?, @JvmField val type: Int)
