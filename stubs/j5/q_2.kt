package j5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import s9.b_2

/** Stand-in for the filterIsInstance<ConstraintsNotMet>() flow under a shrunk name. */
class q_2(private val upstream: Flow<Any?>, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { if (it is b_2) collector.emit(it) }
    }
}
