// Stand-in for WorkManager (Google Maven only): it holds no work, so cancelling succeeds at once.
package androidx.work

import android.content.Context

abstract class WorkManager {
    abstract fun cancelAllWorkByTag(tag: String): Operation

    companion object {
        @JvmStatic
        fun getInstance(context: Context): WorkManager = p9.r_2.s(context)
    }
}
