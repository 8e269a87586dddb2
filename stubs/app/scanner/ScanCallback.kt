// Stand-in for the scanner plugin's permission result callback.
package app.scanner

fun interface ScanCallback {
    fun onResult(errorCode: String?)
}
