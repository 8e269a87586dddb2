// Stand-in for a Compose flow collector lambda (shrunk merged name); adds each value to its state.
package g3

import kotlinx.coroutines.flow.FlowCollector

class q3_2(val state: e2.s_2, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.items += value
    }
}
