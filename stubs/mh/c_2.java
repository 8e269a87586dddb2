// Stand-in for Kotlin's ContinuationImpl.
package mh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    // The raw failure form that a resumed invokeSuspend receives.
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
