// Stand-in for the scanner plugin's pending permission request.
package app.pending

class PendingState {
    @JvmField var isEmpty = false
    @JvmField var callback: Any? = null
}
