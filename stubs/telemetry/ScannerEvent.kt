// Stand-in for ML Kit's telemetry event types.
package telemetry

enum class ScannerEvent { ON_DEVICE_BARCODE_CLOSE }
