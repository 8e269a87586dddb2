// Stand-in for media3's MediaLoadData.
package q6;

public class w_2 {
}
