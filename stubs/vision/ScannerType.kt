// Stand-in for ML Kit's scanner-type log values.
package vision

enum class ScannerType { TYPE_THICK, TYPE_THIN }
