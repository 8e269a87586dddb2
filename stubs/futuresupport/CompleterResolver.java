// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver.
package futuresupport;

public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}
