// Stand-in for Coil's Transition.
package transition

fun interface Transition {
    fun run()
}
