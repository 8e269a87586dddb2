// Stand-in for kotlinx-coroutines' shared-flow collect (shrunk name).
package ji

import gi.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object m0_2 {
    @JvmStatic
    fun i(flow: Flow<Any?>, collector: FlowCollector<Any?>, c: Continuation<*>) = c.callSuspend { flow.collect(collector) }
}
