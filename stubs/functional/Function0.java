// Stand-in for the stdlib's Function0 (shrunk name), itself a Kotlin () -> Any?.
package functional;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
