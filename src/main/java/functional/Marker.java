package functional;

/**
 * Declares no method; it only marks a type as a FunctionType.
 */
public interface Marker extends core.FunctionType {
}
