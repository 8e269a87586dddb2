// Stand-in for Compose's structural equality policy.
package app.runtime

object StatePolicies {
    @JvmField val DEFAULT: Any = Any()
}
