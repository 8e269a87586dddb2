// Stand-in for Compose text field state cleanup.
package k1

object r0_2 {
    @JvmField var ended: w0_2? = null

    @JvmStatic fun i(state: w0_2) { ended = state }
}
