// Stand-in for Coil's MemoryCache.Value.
package imageload

class ImageResult
