// Stand-in for ML Kit's options log-record builder.
package config

class OptionsBuilder(kind: Int, flag: Boolean) {
    @JvmField var detectorInfo: Any? = null
}
