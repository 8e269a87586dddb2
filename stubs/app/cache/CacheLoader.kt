// Stand-in for a keyed cache loader.
package app.cache

interface CacheLoader
