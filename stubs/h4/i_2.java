// Stand-in for CallbackToFutureAdapter.Resolver.
package h4;

public interface i_2 {
    Object f(h_2 completer);
}
