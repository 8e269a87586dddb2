// Stand-in for Compose node owner scope with an optional callback.
package f3

class r1_2 {
    @JvmField val X = Scope()

    class Scope {
        @JvmField var callback: ((Any?) -> Any?)? = null

        fun c() = callback
    }
}
