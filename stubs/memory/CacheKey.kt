// Stand-in for Coil's MemoryCache.Key.
package memory

data class CacheKey(val key: String)
