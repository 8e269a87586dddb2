// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: keeps the value set.
package futuresupport

class Completer {
    @JvmField var done = false
    @JvmField var value: Any? = null

    fun set(value: Any?): Boolean {
        if (done) return false
        this.value = value
        done = true
        return true
    }
}
