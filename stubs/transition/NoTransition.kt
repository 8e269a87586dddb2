// Stand-in for Coil's NoneTransition.
package transition

class NoTransition : Transition {
    override fun run() {}
}
