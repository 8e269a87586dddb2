// Stand-in for ML Kit's Barcode.Address.
package barcodedata

class AddressInfo(@JvmField val type: Int, @JvmField val addressLines: Array<String?>?)
