// Stand-in for Block Store's callback binder: the answer completes the task holder.
package blockstore

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class ResultCallbackBinder(@JvmField val tasks: TaskCompletionSource<*>, val kind: Int) : Binder()
