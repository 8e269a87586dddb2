// Stand-in for Kotlin's CoroutineContext.Key.
package kh;

import kotlin.coroutines.CoroutineContext;

public interface g_2<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
