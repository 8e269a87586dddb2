// Stand-in for CameraX's CameraUseCaseAdapter.ConfigPair.
package streamspec

class ConfigPair(@JvmField val extendedConfig: Any?, @JvmField val defaultConfig: Any?)
