// Stand-in for CameraX's ConfigSource.
package cameraimpl

enum class ConfigSource { CAPTURE_SESSION_TABLES }
