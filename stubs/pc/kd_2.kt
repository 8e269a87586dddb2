// Stand-in for WorkManager's WorkConstraintsTracker: it hands out the flow of constraint states.
package pc

import kotlinx.coroutines.flow.Flow
import work.WorkItem

class kd_2(private val states: Flow<Any?>) {
    fun B(spec: WorkItem): Flow<Any?> = states
}
