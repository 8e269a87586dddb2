package ji

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for kotlinx-coroutines' onEach operator under a shrunk name. */
class n_2(private val upstream: Flow<Any?>, private val action: suspend (Any?) -> Any?, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            action(it)
            collector.emit(it)
        }
    }
}
