// Stand-in for Compose's Snapshot globals.
package e2

object o {
    @JvmField val b = Any()
    @JvmField var g: Any? = emptyList<Any?>()

    @JvmStatic fun f(value: Any?) {}
}
