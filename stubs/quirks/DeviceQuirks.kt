// Stand-in for CameraX's DeviceQuirks: the quirks this device has (none here).
package quirks

class DeviceQuirks(private val quirks: List<Any>) {
    fun get(type: Class<*>): Any? = quirks.firstOrNull { type.isInstance(it) }

    companion object {
        @JvmField val ALL = DeviceQuirks(emptyList())
    }
}
