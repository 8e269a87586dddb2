// Stand-in for Compose runtime State.
package u1

interface c0_2<out T> {
    val value: T
}
