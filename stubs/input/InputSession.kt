// Stand-in for Compose's nullable input connection wrapper.
package input

open class InputSession {
    @JvmField var handle: Any? = null

    open fun release(handle: Any) {}
}
