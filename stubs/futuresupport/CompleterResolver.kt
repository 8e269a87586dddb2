// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver.
package futuresupport

interface CompleterResolver {
    fun attachCompleter(completer: Completer?): Any?
}
