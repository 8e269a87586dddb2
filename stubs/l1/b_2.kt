// Stand-in for a Compose feature flag.
package l1

object b_2 {
    @JvmField var a = false
}
