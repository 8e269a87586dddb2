// Stand-in for Coil's MemoryCache.Key.
package imageload

class ImageRequest(val key: String)
