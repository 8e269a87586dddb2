// Stand-in for a barcode that the scanner's detector found.
package vision

class DetectedBarcode(val rawValue: String?)
