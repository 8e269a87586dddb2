package functional;

/**
 * Arguments and result are untyped, so callers cast both themselves.
 */
public interface Function4 extends core.FunctionType {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
