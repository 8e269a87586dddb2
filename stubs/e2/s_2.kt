// Stand-in for a Compose state holder (shrunk name): items is the list it holds.
package e2

class s_2 {
    val items = mutableListOf<Any?>()
}
