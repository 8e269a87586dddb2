// Stand-in for media3's Format.
package z5;

public class n_2 {
    public String b, d, k, n;
    public int j = -1, u = -1, v = -1, C = -1, D = -1;
    public float w = -1f;
}
