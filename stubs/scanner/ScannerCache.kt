// Stand-in for ML Kit's scanner cache.
package scanner

object ScannerCache {
    @JvmField val cached = HashMap<Any?, Any?>()
}
