// Stand-in for Compose InspectorInfo.
package platform

class InspectorData {
    @JvmField var name: String? = null
    @JvmField val properties = HashMap<String, Any?>()
}
