// Stand-in for the stdlib's Function0 (shrunk name).
package functional;

public interface Function0 {
    Object invoke();
}
