// Stand-in for CameraX's UseCaseConfigFactory.
package cameraimpl

interface ConfigFactory {
    companion object {
        @JvmField val EMPTY = object : ConfigFactory {}
    }
}
