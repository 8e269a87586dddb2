// Stand-in for CameraX's DeferrableSurface: its termination future, lock, state and global counts.
package camera

import android.util.Log
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

class SurfaceHolder {
    val future = CompletableFuture<Void?>()
    val lock = Any()
    var closedFlag = false
    var useCount = 0

    fun logCounts(total: Int, prefix: String, used: Int) {
        Log.d("DeferrableSurface", "$prefix[total_surfaces=$total, used_surfaces=$used]($this)")
    }

    companion object {
        val counter = AtomicInteger()
        val closed = AtomicInteger()
    }
}
