package functional;

/**
 * Arguments and result are untyped, so callers cast both themselves.
 */
public interface Function5 extends core.FunctionType {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
