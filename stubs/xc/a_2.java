// Stand-in for Play In-App Review's ReviewInfo.
package xc;

public class a_2 {
}
