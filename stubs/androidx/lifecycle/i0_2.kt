// Stand-in for an R8 group of posted androidx lambdas: kind 12 cancels a future, kind 18 releases
// an analytics collector.
package androidx.lifecycle

class i0_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as h4.k_2).cancel(false)
            18 -> (target as h6.f_2).release()
        }
    }
}
