// Stand-in for a Play services result callback binder.
package app.billing

import android.os.Binder
import app.task.TaskCompletion

class BillingCallback(@JvmField val call: BillingCall, @JvmField val completion: TaskCompletion, @JvmField val kind: Int) : Binder()
