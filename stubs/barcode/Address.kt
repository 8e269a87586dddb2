// Stand-in for ML Kit's Barcode.Address.
package barcode

class Address(val type: Int, val addressLines: Array<String?>?)
