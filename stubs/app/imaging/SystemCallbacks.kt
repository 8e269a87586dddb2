// Stand-in for Coil's SystemCallbacks (network state).
package app.imaging

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import app.coroutine.ImageLoader

open class SystemCallbacks(loader: ImageLoader?, context: Context) : ComponentCallbacks2 {
    @JvmField var isOnline = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnected ?: true

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    /**
     * Trims nothing, unlike Coil, which trims the loader's memory cache.
     */
    override fun onTrimMemory(level: Int) {}
}
