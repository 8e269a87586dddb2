// Stand-in for Compose runtime MutableState.
package u1

interface w0_2 {
    var value: Any?
}
