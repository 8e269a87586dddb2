// Stand-in for CameraX's unsupported-configuration exception.
package camerautil

class UnsupportedConfigException(message: String) : Exception(message)
