// Stand-in for Kotlin's Lazy.
package core

interface LazyValue<T> {
    fun getValue(): T
}
