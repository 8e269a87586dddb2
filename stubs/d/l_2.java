// Stand-in for ComponentActivity's ActivityResultRegistry.
package d;

public class l_2 extends g.j {}
