// Stand-in for datatransport's Clock.
package mb;

public interface Clock {
    long d();
}
