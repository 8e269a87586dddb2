// Stand-in for androidx.core's font request callback.
package font

interface FontCallback {
    fun onTypefaceRetrieved(typeface: android.graphics.Typeface)

    fun onTypefaceRequestFailed(reason: Int)
}
