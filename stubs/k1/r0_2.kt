// Stand-in for Compose text field state cleanup.
package k1

object r0_2 {
    @JvmStatic fun i(state: w0_2) {}
}
