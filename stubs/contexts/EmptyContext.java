// Stand-in for Kotlin's empty coroutine context.
package contexts;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
