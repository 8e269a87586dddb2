// Stand-in for Kotlin's Continuation as the shrinker renamed it.
package suspending

interface ContinuationHandle
