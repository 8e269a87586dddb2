// Stand-in for androidx.lifecycle's LiveData (shrunk name): keeps the observers that observe it.
package androidx.lifecycle

open class d0_2<T> {
    val observers = mutableListOf<g0_2<*>>()

    /** observeForever */
    fun f(observer: g0_2<*>) {
        observers.add(observer)
    }

    /** removeObserver */
    fun i(observer: g0_2<*>?) {
        observers.remove(observer)
    }
}
