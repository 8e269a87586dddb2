// Stand-in for Compose ObservableScopeInvalidator (counts invalidations).
package util

class ScopeInvalidator {
    @JvmField var invalidations = 0

    companion object {
        @JvmStatic fun invalidate(invalidator: ScopeInvalidator) {
            invalidator.invalidations++
        }
    }
}
