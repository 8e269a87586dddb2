// Stand-in for Play In-App Review's manager under its shrunk name: the handler its replies run on.
package wg;

public class c_2 {
    public Object Z;
}
