// Stand-in for WorkManagerImpl (shrunk name); one per process, holding no work; it keeps the tags cancelled.
package p9

import android.content.Context
import androidx.work.Operation
import androidx.work.WorkManager
import java.util.concurrent.CompletableFuture

class r_2 private constructor() : WorkManager() {
    val cancelled = mutableListOf<String>()

    override fun cancelAllWorkByTag(tag: String): Operation {
        cancelled += tag
        return object : Operation {
            override val result = CompletableFuture.completedFuture(Operation.State.SUCCESS)
        }
    }

    fun getWorkInfosByTag(tag: String): List<Any> = emptyList()

    companion object {
        private val instance = r_2()

        @JvmStatic
        fun s(context: Context) = instance
    }
}
