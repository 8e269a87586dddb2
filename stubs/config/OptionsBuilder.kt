// Stand-in for ML Kit's options log-record builder.
package config

class OptionsBuilder(val kind: Int, val flag: Boolean) {
    @JvmField var detectorInfo: Any? = null
}
