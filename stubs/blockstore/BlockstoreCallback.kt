// Stand-in for Block Store's result callback binder.
package blockstore

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class BlockstoreCallback(val completion: TaskCompletionSource<*>, kind: Int) : Binder()
