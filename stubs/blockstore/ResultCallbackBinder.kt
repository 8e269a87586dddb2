// Stand-in for Block Store's callback binder: the answer completes the task holder.
package blockstore

import android.os.Binder
import tasks.TaskHolder

class ResultCallbackBinder(@JvmField val tasks: TaskHolder, val kind: Int) : Binder()
