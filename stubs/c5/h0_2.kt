// Stand-in for Compose's merged gesture blocks (shrunk name); keeps its arguments and the scope it runs on.
package c5

import kotlin.coroutines.Continuation

class h0_2(val target: Any?, c: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    var scope: Any? = null

    override suspend fun invoke(scope: Any?): Any? {
        this.scope = scope
        return Unit
    }
}
