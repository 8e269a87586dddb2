// Stand-in for ML Kit's Barcode.Email.
package barcodedata

class EmailInfo(@JvmField val type: Int, @JvmField val address: String?, @JvmField val subject: String?, @JvmField val body: String?)
