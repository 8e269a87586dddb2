// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler.
package gi;

public interface y_2 {
    void I(Throwable error);
}
