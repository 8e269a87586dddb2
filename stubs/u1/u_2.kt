// Stand-in for Compose runtime composition (scope invalidation and value recording).
package u1

open class u_2 {
    open fun o(scope: l1_2, instance: Any?) {}

    open fun v(value: Any?) {}
    open fun p() {}
}
