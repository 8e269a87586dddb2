// Stand-in for a resolvable future: completed with a value or an exception.
package future

import java.util.concurrent.CompletableFuture

open class SettableResult : CompletableFuture<Any?>() {
    fun set(value: Any?) = complete(value)

    fun setException(e: Exception) = completeExceptionally(e)
}
