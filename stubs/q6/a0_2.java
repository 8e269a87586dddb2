// Stand-in for media3's MediaPeriodId.
package q6;

public class a0_2 {
}
