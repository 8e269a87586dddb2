// Stand-in for CameraX's ReadableConfig.
package cameraimpl

interface ReadableOptions {
    fun retrieveOption(option: Any?, defaultValue: Any?): Any?
}
