// Stand-in for DataStore's DataStore: its data flow and update.
package versioning

import kotlinx.coroutines.flow.Flow
import functions.BlockFunction
import kotlin.coroutines.Continuation

interface TaskManager {
    fun getFlow(): Flow<*>?

    fun collect(block: BlockFunction?, continuation: Continuation<*>?): Any?
}
