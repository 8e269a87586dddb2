// Stand-in for a snapshot observer handle: j() disposes it, taking its observer off the apply observers.
package ab

class l_2(@JvmField val a: Any?, @JvmField val kind: Int) {
    fun j() {
        synchronized(e2.o.b) { e2.o.g = (e2.o.g as List<*>) - a }
    }
}
