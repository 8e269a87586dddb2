// Stand-in for a Play services result callback binder.
package app.billing

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class BillingCallback(@JvmField val call: BillingCall, @JvmField val completion: TaskCompletionSource<*>, @JvmField val kind: Int) : Binder()
