// Stand-in for Compose FocusRequester.
package l2

open class r_2 {
    @JvmField var requested: l_2? = null

    fun a(direction: l_2) {
        requested = direction
    }
}
