// Stand-in for Compose SemanticsConfiguration.
package semantics

class SemanticsConfig : SemanticsReceiver {
    @JvmField val values = HashMap<Any?, Any?>()

    fun set(key: Any?, value: Any?) {
        values[key] = value
    }
}
