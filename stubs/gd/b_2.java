// Stand-in for Guava's ListenableFuture.
package gd;

public interface b_2 {
}
