// Stand-in for ML Kit's BarcodeScannerOptions.
package vision

class ScannerOptions(@JvmField val formats: Int)
