package pc

import kotlinx.coroutines.flow.Flow
import w9.o

/** Stand-in for WorkManager's WorkConstraintsTracker: hands out the flow of constraint states. */
class kd_2(private val states: Flow<Any?>) {
    fun B(spec: o): Flow<Any?> = states
}
