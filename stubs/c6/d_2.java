// Stand-in for media3's Consumer.
package c6;

public interface d_2 {
    void accept(Object value);
}
