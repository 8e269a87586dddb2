// Stand-in for the Play Billing callback binder: the answer completes the task holder.
package playservice

import android.os.Binder
import tasks.TaskHolder

class ResponseBinder(@JvmField val session: RequestSession, @JvmField val tasks: TaskHolder, val kind: Int) : Binder()
