// Stand-in for the downloader plugin's Flutter plugin class (also named xa.a0_2): its context and shared state.
package plugin

import android.content.Context
import java.util.concurrent.locks.ReentrantReadWriteLock

class DownloaderPlugin(val applicationContext: Context) {
    companion object {
        @JvmField val s0 = HashMap<String, Any>()
        @JvmField val x0 = ReentrantReadWriteLock()
        @JvmField val q0 = HashSet<String>()
        @JvmField val m0 = HashMap<String, Any>()
        @JvmField val l0 = HashMap<String, Any>()
        @JvmField val o0 = HashMap<String, Any>()
        @JvmField val v0 = HashMap<String, Any>()
        @JvmField var A0: xa.n1_2? = null
    }
}
