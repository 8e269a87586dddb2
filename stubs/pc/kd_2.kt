// Stand-in for two library classes that share one shrunk name: WorkManager's
// WorkConstraintsTracker (it hands out the flow of constraint states) and firebase-messaging's
// NotificationParams (the notification keys of a message's extras).
package pc

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import work.WorkItem

class kd_2 private constructor(private val states: Flow<Any?>?, @JvmField val bundle: Bundle?) {
    constructor(states: Flow<Any?>) : this(states, null)

    constructor(bundle: Bundle) : this(null, bundle)

    fun B(spec: WorkItem): Flow<Any?> = states!!

    companion object {
        /** Whether the extras carry a notification to show. */
        @JvmStatic
        fun y(bundle: Bundle): Boolean = bundle.getString("gcm.n.e") == "1"
    }
}
