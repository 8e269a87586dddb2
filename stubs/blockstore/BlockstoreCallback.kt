// Stand-in for Block Store's result callback binder.
package blockstore

import android.os.Binder
import app.task.TaskCompletion

class BlockstoreCallback(val completion: TaskCompletion, kind: Int) : Binder()
