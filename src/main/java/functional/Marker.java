package functional;

/**
 * Declares no method; it only marks a type as a Kotlin Function.
 */
public interface Marker extends kotlin.Function {
}
