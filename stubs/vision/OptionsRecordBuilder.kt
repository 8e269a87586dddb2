// Stand-in for ML Kit's options log-record builder.
package vision

class OptionsRecordBuilder(kind: Int, flag: Boolean) {
    @JvmField var options: ScannerOptions? = null
    @JvmField var detectorInfo: Any? = null
}
