// Stand-in for Compose's ControlledComposition.
package u1

open class u_2 {
    open fun p() {}
}
