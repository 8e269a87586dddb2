// Stand-in for ML Kit's telemetry logger: keeps the events it is given.
package telemetry

class ScannerLogger(private val tag: String) {
    @JvmField val events = ArrayList<Any?>()

    fun tag() = tag
}
