// Stand-in for androidx.lifecycle's MediatorLiveData.Source (shrunk name): a source and its observer.
package androidx.lifecycle

class e0_2<T>(val source: d0_2<T>, val Y: g0_2<*>) : g0_2<T>
