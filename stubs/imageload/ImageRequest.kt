// Stand-in for Coil's MemoryCache.Key.
package imageload

class ImageRequest(key: String)
