// Stand-in for the downloader plugin's RequireWiFiChange (shrunk name): a applies it and tells whether it did.
package xa

import kotlin.coroutines.Continuation

class p2_2(@JvmField val applied: Boolean) {
    fun a(c: Continuation<*>): Any? = applied
}
