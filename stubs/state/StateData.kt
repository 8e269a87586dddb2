package state

/** Stand-in for an unidentified pipeline library's state: its item list, made on first use. */
open class StateData {
    @JvmField
    var items: MutableList<Any?>? = null
}
