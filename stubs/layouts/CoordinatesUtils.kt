// Stand-in for Compose findRootCoordinates.
package layouts

object CoordinatesUtils {
    @JvmStatic fun findRoot(coordinates: Coordinates): Coordinates {
        var root = coordinates
        while (root.parent != null) root = root.parent!!
        return root
    }
}
