/*
 * Kotlin function type taking three untyped arguments and returning Object.
 */
package functional;

public interface Function3 extends kotlin.Function {
    Object invoke(Object first, Object second, Object third);
}
