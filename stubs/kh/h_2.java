// Stand-in for Kotlin's CoroutineContext.
package kh;

public interface h_2 {
    Object m(Object key);
}
