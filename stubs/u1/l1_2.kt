// Stand-in for Compose runtime RecomposeScopeImpl (its owner).
package u1

open class l1_2 {
    @JvmField var b: u_2? = null
}
