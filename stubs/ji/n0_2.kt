package ji

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Stand-in for kotlinx-coroutines' Flow.first() under a shrunk name. */
object n0_2 {
    suspend fun i(flow: Flow<Any?>): Any? = flow.first()
}
