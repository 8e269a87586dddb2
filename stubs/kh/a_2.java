// Stand-in for Kotlin's AbstractCoroutineContextElement.
package kh;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class a_2 extends AbstractCoroutineContextElement {
    public a_2(g_2<?> key) {
        super(key);
    }
}
