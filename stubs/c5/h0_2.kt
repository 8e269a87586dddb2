// Stand-in for Compose's merged gesture blocks (shrunk name); keeps its arguments.
package c5

import kotlin.coroutines.Continuation

class h0_2(val target: Any?, c: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}
