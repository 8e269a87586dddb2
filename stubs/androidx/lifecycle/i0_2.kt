// Stand-in for an R8 group of posted lambdas; kind 18 releases an analytics collector.
package androidx.lifecycle

class i0_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 18) (target as h6.f_2).release()
    }
}
