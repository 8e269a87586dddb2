// Stand-in for the Play Billing callback binder: the answer completes the task holder.
package playservice

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class ResponseBinder(@JvmField val session: RequestSession, @JvmField val tasks: TaskCompletionSource<*>, val kind: Int) : Binder()
