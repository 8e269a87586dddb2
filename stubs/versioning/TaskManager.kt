// Stand-in for DataStore's DataStore: its data flow and update.
package versioning

import flows.ValueStream
import functions.BlockFunction
import suspending.ContinuationHandle

interface TaskManager {
    fun getFlow(): ValueStream?

    fun collect(block: BlockFunction?, continuation: ContinuationHandle?): Any?
}
