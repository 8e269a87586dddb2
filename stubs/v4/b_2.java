// Stand-in for an unidentified int callback.
package v4;

public interface b_2 {
    void h(int value);
}
