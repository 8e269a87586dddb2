// Stand-in for ML Kit's Barcode.Phone.
package barcode

class Phone(val number: String?, val type: Int)
