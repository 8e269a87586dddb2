/*
 * Kotlin function type taking six untyped arguments and returning Object.
 */
package functional;

public interface Function6 extends kotlin.Function {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
