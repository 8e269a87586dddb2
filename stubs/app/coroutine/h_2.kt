// Stand-in for a shrunk suspend lambda: kind 19 runs the recomposer's block with the frame clock, kind 21 collects a flow into a produce-state scope.
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class h_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    constructor(a: Any?, b: Any?, c: Any?, kind: Int) : this(a, b, c, null, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        19 -> (a as u1.o1_2)(scope, b as u1.r0_2)
        else -> (b as Flow<Any?>).collect { (c as u1.h1_2).value = it }
    }
}
