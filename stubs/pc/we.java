// Stand-in for Kotlin's throwOnFailure.
package pc;

public final class we {
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
