// Stand-in for Compose FocusDirection.
package l2

class l_2(a: Int) {
    companion object {
        @JvmField val g0 = l_2(7)
    }
}
