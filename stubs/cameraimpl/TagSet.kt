// Stand-in for CameraX's TagBundle.
package cameraimpl

class TagSet private constructor() {
    companion object {
        @JvmField val empty = TagSet()
    }
}
