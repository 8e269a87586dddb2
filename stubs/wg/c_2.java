// Stand-in for Play In-App Review's manager: holds the handler its replies run on.
package wg;

public class c_2 {
    public Object Z;
}
