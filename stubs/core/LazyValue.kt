// Stand-in for the stdlib's synchronized Lazy (shrunk name).
package core

@Suppress("UNCHECKED_CAST")
class LazyValue<T>(init: functional.Function0) : Lazy<T> by lazy({ init.invoke() as T })
